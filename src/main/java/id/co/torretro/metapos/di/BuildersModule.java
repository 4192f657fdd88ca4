/*
 * Dagger module that AppComponent includes alongside AppModule.
 */
package id.co.torretro.metapos.di;

@dagger.Module
public abstract class BuildersModule {

}
