/*
 * Implements AppComponent. The builder takes the CoreApplication and always creates its own
 * AppModule, and the constructor sets up one memoized provider of SyncJobManagerInitializer. The
 * inject method then sets two fields on the application: an activity injector built fresh from an
 * empty map, and the shared sync initializer. The builder must run before inject, since the
 * provider is only set during construction.
 */
package id.co.torretro.metapos.di;

import android.app.Activity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.core.CoreApplication_MembersInjector;
import id.co.torretro.metapos.services.jobs.SyncJobManagerInitializer;

import java.util.Collections;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck wraps this provider, so every injection through this component receives the same
   * initializer instance.
   */
  private Provider<SyncJobManagerInitializer> provideSyncJobManagerInitializerProvider;

  private DaggerAppComponent(DaggerAppComponent.Builder builder) {

    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The map is empty, so no activity type has an injector factory registered through this
    // component.
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            emptyMap());
  }

  private void initialize(final DaggerAppComponent.Builder builder) {
    this.provideSyncJobManagerInitializerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSyncJobManagerInitializerFactory.create(builder.appModule));
  }

  @Override
  public void inject(CoreApplication coreApplication) {
    injectCoreApplication(coreApplication);
  }

  private CoreApplication injectCoreApplication(CoreApplication instance) {
    CoreApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    CoreApplication_MembersInjector.injectSyncInitializer(
        instance, provideSyncJobManagerInitializerProvider.get());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private CoreApplication application;

    @Override
    public AppComponent build() {
      // The builder has no setter for AppModule, so this branch always runs and creates the module
      // with its no-argument constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Calling build before application(...) fails here with an IllegalStateException that names
      // the class.
      if (application == null) {
        throw new IllegalStateException(CoreApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(CoreApplication application) {
      // A null argument is rejected at once with a NullPointerException, before build is ever
      // called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
