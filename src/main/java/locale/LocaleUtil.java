package locale;

import java.util.Arrays;
import java.util.Locale;

public final class LocaleUtil {
    /** The device language when it is one of ru, en, fr, es, de, it and pt, else en. */
    public static String language() {
        String language = Locale.getDefault().getLanguage();
        return Arrays.asList("ru", "en", "fr", "es", "de", "it", "pt").contains(language) ? language : "en";
    }
}
