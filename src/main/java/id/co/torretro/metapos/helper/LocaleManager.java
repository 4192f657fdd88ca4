package id.co.torretro.metapos.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the app language kept in the session preferences ("in" Indonesian, the default, or "en"
 * English) to a context. Activities and the application wrap their base context with setLocale.
 */
public class LocaleManager {

    /** Applies the saved language. */
    public static Context setLocale(Context context) {
        return updateResources(context, new SessionManagement(context).getKeyLanguageSetting());
    }

    /** Saves the language and applies it. */
    public static Context setNewLocale(Context context, String language) {
        new SessionManagement(context).setKeyLanguageSetting(language);
        return updateResources(context, language);
    }

    public static Locale getLocale(Resources resources) {
        Configuration config = resources.getConfiguration();
        return Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        // The context's own resources are updated too, since callers such as the application keep
        // using the context they passed in.
        res.updateConfiguration(config, res.getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= 17) {
            return context.createConfigurationContext(config);
        }
        return context;
    }
}
