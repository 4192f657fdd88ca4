/*
 * Produces a GcmJobService by calling AppModule's provideGcmJobService each time get runs, with no
 * caching between calls. The static provideInstance and proxy methods let the same call be made
 * without a factory instance. A null returned by the module raises a NullPointerException with a
 * fixed message instead of being passed on.
 */
package id.co.torretro.metapos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.torretro.metapos.services.jobs.GcmJobService;

public final class AppModule_ProvideGcmJobServiceFactory implements Factory<GcmJobService> {
  private final AppModule module;

  public AppModule_ProvideGcmJobServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GcmJobService get() {
    return provideInstance(module);
  }

  public static GcmJobService provideInstance(AppModule module) {
    return proxyProvideGcmJobService(module);
  }

  public static AppModule_ProvideGcmJobServiceFactory create(AppModule module) {
    return new AppModule_ProvideGcmJobServiceFactory(module);
  }

  public static GcmJobService proxyProvideGcmJobService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGcmJobService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
