/*
 * Static helpers that forward to PowerManager's power-save query and to Locale's BCP 47 language
 * tag.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class PlatformUtils {
    public static boolean isPowerSaveEnabled(PowerManager pm) {
        return pm.isPowerSaveMode();
    }

    public static String localeTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
