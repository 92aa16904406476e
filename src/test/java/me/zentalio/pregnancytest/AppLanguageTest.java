/*
 * Checks AppLanguage.getLanguageCode against the JVM default locale: German is kept, Swedish falls
 * back to "en".
 */
package me.zentalio.pregnancytest;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

public class AppLanguageTest {

    private final Locale original = Locale.getDefault();

    /**
     * The default locale is JVM-wide, so without this later tests would run in Swedish.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(original);
    }

    @Test
    public void listedLanguageIsKeptAndAnyOtherIsEnglish() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("de", AppLanguage.getLanguageCode());

        Locale.setDefault(new Locale("sv", "SE"));
        assertEquals("en", AppLanguage.getLanguageCode());
    }
}
