/*
 * Builds the production component from a ComponentBuilder and, on inject, fills the turndown
 * screen's checker from the environment module; every other BaseActivity is left untouched.
 */
package unnamed;

import com.google.android.apps.unveil.v3.turndown.TurndownActivity;

/**
 * The production component, built from the environment module.
 */
public final class ProdComponent implements ApplicationComponent {
  private final EnvironmentModule environmentModule;

  public ProdComponent(ComponentBuilder builder) {
    // The module is read once here, so it must be set on the builder before this constructor runs.
    this.environmentModule = builder.environmentModule;
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  @Override
  public void inject(BaseActivity activity) {
    if (activity instanceof TurndownActivity) {
      ((TurndownActivity) activity).checker = environmentModule.provideFeatureChecker();
    }
  }
}
