package ae.gov.jalbenex.constants;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Globals {

    /**
     * Applies the language, "AR" for Arabic and anything else for English, to the context's
     * resources.
     */
    public static void changeLang(String lang, Context context) {
        Locale locale = "AR".equals(lang) ? new Locale("ar") : Locale.ENGLISH;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
