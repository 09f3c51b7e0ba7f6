/*
 * Builds the production application component. A builder from ProdComponent gets an
 * EnvironmentModule that wraps this application, and the component is then constructed from that
 * builder.
 */
package com.google.android.apps.unveil.v3.environment.prod;

import unnamed.ApplicationComponent;
import unnamed.BaseApplication;
import unnamed.ComponentBuilder;
import unnamed.EnvironmentModule;
import unnamed.NullChecks;
import unnamed.ProdComponent;

public class ProdApplication extends BaseApplication {

  public ProdApplication() {
  }

  @Override
  protected final ApplicationComponent createComponent() {
    ComponentBuilder builder = ProdComponent.builder();
    builder.environmentModule = NullChecks.checkNotNull(new EnvironmentModule(this));
    if (builder.environmentModule == null) {
      throw new IllegalStateException(
          EnvironmentModule.class.getCanonicalName() + " must be set");
    }
    // The builder's environment module must be set before this constructor reads it.
    return new ProdComponent(builder);
  }
}
