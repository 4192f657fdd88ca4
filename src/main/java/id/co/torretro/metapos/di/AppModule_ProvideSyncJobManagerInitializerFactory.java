/*
 * Produces a SyncJobManagerInitializer from AppModule's provideSyncJobManagerInitializer, checking
 * that the result is not null and throwing NullPointerException otherwise. This factory calls the
 * module again on every get. DaggerAppComponent wraps it in DoubleCheck, so within that component
 * only the first result is kept and then reused for every injection.
 */
package id.co.torretro.metapos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.torretro.metapos.services.jobs.SyncJobManagerInitializer;

public final class AppModule_ProvideSyncJobManagerInitializerFactory
    implements Factory<SyncJobManagerInitializer> {
  private final AppModule module;

  public AppModule_ProvideSyncJobManagerInitializerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SyncJobManagerInitializer get() {
    return provideInstance(module);
  }

  public static SyncJobManagerInitializer provideInstance(AppModule module) {
    return proxyProvideSyncJobManagerInitializer(module);
  }

  public static AppModule_ProvideSyncJobManagerInitializerFactory create(AppModule module) {
    return new AppModule_ProvideSyncJobManagerInitializerFactory(module);
  }

  public static SyncJobManagerInitializer proxyProvideSyncJobManagerInitializer(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSyncJobManagerInitializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
