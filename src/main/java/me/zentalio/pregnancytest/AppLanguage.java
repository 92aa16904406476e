/*
 * Maps the default locale's language to one of sixteen listed two-letter codes, or "en" for
 * anything else. Each listed code comes back unchanged, so the switch only filters languages.
 */
package me.zentalio.pregnancytest;

import java.util.Locale;

public class AppLanguage {

    public static String getLanguageCode () {
        // Only the language part of the locale is read, so region variants such as pt_BR and pt_PT
        // both give "pt".
        String currentLanguage = Locale.getDefault().getLanguage();
        String localeStr = "en";

        // Example: a default locale of fr_CA yields "fr", while sv_SE matches no case and yields
        // "en".
        switch (currentLanguage) {
            case "de":
                localeStr = "de";
                break;

            case "th":
                localeStr = "th";
                break;

            case "ru":
                localeStr = "ru";
                break;

            case "es":
                localeStr = "es";
                break;

            case "fr":
                localeStr = "fr";
                break;

            case "ja":
                localeStr = "ja";
                break;

            case "ko":
                localeStr = "ko";
                break;

            case "pt":
                localeStr = "pt";
                break;

            case "ar":
                localeStr = "ar";
                break;

            case "in":
                localeStr = "in";
                break;

            case "nl":
                localeStr = "nl";
                break;

            case "it":
                localeStr = "it";
                break;

            case "hi":
                localeStr = "hi";
                break;

            case "cs":
                localeStr = "cs";
                break;

            case "pl":
                localeStr = "pl";
                break;

            case "zh":
                localeStr = "zh";
                break;

            // Any language not listed above, English included, ends up here as "en".
            default:
                localeStr = "en";
                break;
        }
        return localeStr;
    }
}
