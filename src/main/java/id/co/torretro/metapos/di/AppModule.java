package id.co.torretro.metapos.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.services.jobs.GcmJobService;
import id.co.torretro.metapos.services.jobs.SchedulerJobService;
import id.co.torretro.metapos.services.jobs.SyncJobManagerInitializer;

import javax.inject.Singleton;

/**
 * Application-wide bindings: the application context, the two job scheduler services and the
 * one sync initializer that CoreApplication runs at start.
 */
@Module
public class AppModule {

    @Provides
    Context provideContext(CoreApplication application) {
        return application;
    }

    @Provides
    GcmJobService provideGcmJobService() {
        return new GcmJobService();
    }

    @Provides
    SchedulerJobService provideSchedulerJobService() {
        return new SchedulerJobService();
    }

    @Provides
    @Singleton
    SyncJobManagerInitializer provideSyncJobManagerInitializer() {
        return new SyncJobManagerInitializer();
    }
}
