package unnamed;

import com.google.android.apps.unveil.UnveilApplication;

/**
 * The application base of the v3 screens: the application's global objects, and the component
 * that hands those screens what they need.
 */
public abstract class BaseApplication extends UnveilApplication {
  private ApplicationComponent component;

  protected BaseApplication() {
  }

  /**
   * Called once from onCreate; the subclass chooses which component the screens get.
   */
  protected abstract ApplicationComponent createComponent();

  @Override
  public void onCreate() {
    super.onCreate();
    // getComponent returns null until this line has run.
    component = createComponent();
  }

  public ApplicationComponent getComponent() {
    return component;
  }
}
