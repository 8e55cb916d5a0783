package ibase.common.v2;

import java.util.Locale;

/**
 * Helpers shared by the services.
 */
public class ServiceUtil
{
    /**
     * @param localeString a locale code such as "pt_BR", "en_US" or "en"
     * @return its locale, or the default locale when the code is null or empty
     */
    public static Locale getLocale(String localeString)
    {
        if (localeString == null || localeString.isEmpty())
            return Locale.getDefault();
        String[] parts = localeString.split("_", 2);
        return parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
    }
}
