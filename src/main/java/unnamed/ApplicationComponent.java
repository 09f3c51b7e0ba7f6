package unnamed;

/**
 * Hands the v3 screens what they need.
 */
public interface ApplicationComponent {
  /**
   * Called from every BaseActivity's onCreate, once for each screen created.
   */
  void inject(BaseActivity activity);
}
