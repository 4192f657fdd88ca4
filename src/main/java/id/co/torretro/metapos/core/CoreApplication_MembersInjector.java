/*
 * Performs Dagger member injection for CoreApplication: the two providers are kept from
 * construction, and injectMembers takes one value from each and writes it into the application's
 * matching field. The static inject methods assign a single field directly, which works because
 * both fields in CoreApplication are package-private and this class shares its package.
 */
package id.co.torretro.metapos.core;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import id.co.torretro.metapos.services.jobs.SyncJobManagerInitializer;

import javax.inject.Provider;

public final class CoreApplication_MembersInjector implements MembersInjector<CoreApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<SyncJobManagerInitializer> syncInitializerProvider;

  public CoreApplication_MembersInjector(
          Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
          Provider<SyncJobManagerInitializer> syncInitializerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.syncInitializerProvider = syncInitializerProvider;
  }

  /**
   * Builds a new injector on each call, holding the same two providers as the constructor.
   */
  public static MembersInjector<CoreApplication> create(
          Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
          Provider<SyncJobManagerInitializer> syncInitializerProvider) {
    return new CoreApplication_MembersInjector(
        dispatchingAndroidInjectorProvider, syncInitializerProvider);
  }

  /**
   * Each call fetches anew from both providers, setting the activity dispatcher before the sync
   * initializer.
   */
  @Override
  public void injectMembers(CoreApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSyncInitializer(instance, syncInitializerProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
          CoreApplication instance,
          DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectSyncInitializer(
      CoreApplication instance, SyncJobManagerInitializer syncInitializer) {
    instance.syncInitializer = syncInitializer;
  }
}
