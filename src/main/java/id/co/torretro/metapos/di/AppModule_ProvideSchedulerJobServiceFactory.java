/*
 * Produces a SchedulerJobService by calling AppModule's provideSchedulerJobService on every get,
 * so each call may yield a new object unless the module reuses one. The get method goes through
 * provideInstance to the static proxy method. That proxy turns a null module result into a
 * NullPointerException with a fixed message.
 */
package id.co.torretro.metapos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.torretro.metapos.services.jobs.SchedulerJobService;

public final class AppModule_ProvideSchedulerJobServiceFactory
    implements Factory<SchedulerJobService> {
  private final AppModule module;

  public AppModule_ProvideSchedulerJobServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerJobService get() {
    return provideInstance(module);
  }

  public static SchedulerJobService provideInstance(AppModule module) {
    return proxyProvideSchedulerJobService(module);
  }

  public static AppModule_ProvideSchedulerJobServiceFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerJobServiceFactory(module);
  }

  public static SchedulerJobService proxyProvideSchedulerJobService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerJobService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
