package unnamed;

/**
 * Collects the modules a component is built from.
 */
public final class ComponentBuilder {
  /**
   * Must be set before the builder goes to ProdComponent, which reads it only once.
   */
  public EnvironmentModule environmentModule;
}
