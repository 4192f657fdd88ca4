/*
 * Application-wide singleton injector that fills a CoreApplication's fields using Android support
 * injection plus the app and builders modules; its builder must receive the CoreApplication before
 * build is called.
 */
package id.co.torretro.metapos.di;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import id.co.torretro.metapos.core.CoreApplication;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, BuildersModule.class})
public interface AppComponent {
    void inject(CoreApplication coreApplication);

    // binds CoreApplication
    @Component.Builder
    interface Builder {
        @BindsInstance
        AppComponent.Builder application(CoreApplication application);

        AppComponent build();
    }
}
