package unnamed;

import android.app.Application;

/**
 * Provides what depends on the application's environment: the device it runs on.
 */
public final class EnvironmentModule {
  private final Application application;

  public EnvironmentModule(Application application) {
    this.application = application;
  }

  /**
   * Returns a new checker on every call, and each one reads the device when it is constructed.
   */
  FeatureChecker provideFeatureChecker() {
    return new FeatureChecker(application);
  }
}
