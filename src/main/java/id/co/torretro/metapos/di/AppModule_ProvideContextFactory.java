/*
 * Supplies a Context by passing the CoreApplication from a provider to AppModule's provideContext.
 * The get method delegates to provideInstance, which resolves the application and calls
 * proxyProvideContext. That static method rejects a null module result with a NullPointerException
 * carrying a fixed message, so callers never receive null.
 */
package id.co.torretro.metapos.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.torretro.metapos.core.CoreApplication;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<CoreApplication> applicationProvider;

  public AppModule_ProvideContextFactory(
      AppModule module, Provider<CoreApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(
      AppModule module, Provider<CoreApplication> applicationProvider) {
    // The application provider is queried on every call, so nothing is cached here and each get
    // asks the module again.
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(
      AppModule module, Provider<CoreApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AppModule instance, CoreApplication application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
