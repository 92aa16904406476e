/*
 * Checks that a TypefaceSpan built from an asset font path sets that font, and subpixel text, on
 * the paint it styles.
 */
package me.zentalio.pregnancytest.ptq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceSpanTest {

    @Test
    public void spanAppliesTheAssetFontToText() {
        SpannableString text = new SpannableString("Your result");
        text.setSpan(new TypefaceSpan(RuntimeEnvironment.getApplication(), "fonts/Roboto-Light.ttf"),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextPaint paint = new TextPaint();
        // The span is fetched back from the text, as a layout would, and styles a fresh paint.
        text.getSpans(0, text.length(), TypefaceSpan.class)[0].updateDrawState(paint);
        assertNotNull(paint.getTypeface());
        // Differing from the default typeface shows the face came from the asset, not the system
        // default.
        assertNotEquals(Typeface.DEFAULT, paint.getTypeface());
        // Masking keeps only the subpixel bit, so other paint flags do not matter.
        assertEquals(Paint.SUBPIXEL_TEXT_FLAG, paint.getFlags() & Paint.SUBPIXEL_TEXT_FLAG);
    }
}
