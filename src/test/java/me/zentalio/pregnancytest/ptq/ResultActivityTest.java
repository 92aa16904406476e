/*
 * Robolectric tests of the result screen, each opened with the intent the real quiz starts, so
 * every score comes from the live answer flow. They cover each score band's text, promo title and
 * store link, the rate card's star threshold and stored dismissal, the Instagram follow mask and
 * the single interstitial try on back.
 */
package me.zentalio.pregnancytest.ptq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.zentalio.pregnancytest.QuizRun;
import me.zentalio.pregnancytest.R;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The result screen as the quiz starts it after yes to the first yesCount questions. */
    private Intent quizResult(int yesCount) {
        // -1 taps no contraceptive, so only the yes/no answers set the score.
        return QuizRun.answer(QuizRun.startQuiz(), yesCount, -1);
    }

    private ResultActivity open(Intent intent) {
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A store link is checked only by its action and the id at the end of its URL.
     */
    private void assertStorePageOf(String packageName) {
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=" + packageName));
    }

    @Test
    public void scoreBandPicksTheTextAndThePromotedApp() {
        // Each "no" takes its percent off again: 4 yeses give 27.5, 5 give 47.5, 6 give 67.5.
        int[] yesCounts = {4, 5, 6};
        // Shown scores drop the fraction: 27.5 appears as 27%, not 28%.
        String[] scores = {"27%", "47%", "67%"};
        String[] texts = {"A pregnancy is unlikely. If your period stays away, take a home pregnancy test.",
                "A pregnancy is possible. Take a home pregnancy test to be sure.",
                "A pregnancy is likely. Take a home pregnancy test and see your doctor."};
        int[] titles = {R.string.gp_title, R.string.bgp_title, R.string.ffp_title};
        // The top band's promo tap is skipped here, since a fresh screen in that band shows the
        // rate card and hides the promo card.
        String[] packages = {"me.zentalio.getpregnant", "me.zentalio.BabyGenderPrediction", null};
        for (int i = 0; i < 3; i++) {
            ResultActivity activity = open(quizResult(yesCounts[i]));
            assertEquals(scores[i], text(activity, R.id.resultScore));
            assertEquals(texts[i], text(activity, R.id.resultDescription));
            assertEquals(app.getString(titles[i]), text(activity, R.id.adsTitle));
            if (packages[i] != null) {
                // Below the top band the rate card stays hidden.
                assertEquals(View.GONE, activity.findViewById(R.id.rateCardView).getVisibility());
                activity.findViewById(R.id.adCardView).performClick();
                assertStorePageOf(packages[i]);
            }
        }
    }

    @Test
    public void rateCardOpensTheStoreForFourOrFiveStarsAndHidesForGood() {
        // One intent is reused so each reopened screen gets the same 67% score.
        Intent sixtySeven = quizResult(6);
        ResultActivity activity = open(sixtySeven);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rateCardView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adCardView).getVisibility());

        ((RatingBar) activity.findViewById(R.id.ratingBar2)).setRating(3);
        // Three stars start nothing, yet the card still hides.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.rateCardView).getVisibility());
        // The promo card of the top band takes its place.
        activity.findViewById(R.id.adCardView).performClick();
        assertStorePageOf("me.zentalio.nutrition");
        // A new screen from the same intent keeps the card hidden, so the dismissal is stored, not
        // held by the activity.
        assertEquals(View.GONE, open(sixtySeven).findViewById(R.id.rateCardView).getVisibility());

        // getPreferences(0) is a private file named after the activity class and shared by every
        // ResultActivity, so clearing it lets the next screen show the card again.
        activity.getPreferences(0).edit().clear().commit();
        activity = open(sixtySeven);
        ((RatingBar) activity.findViewById(R.id.ratingBar2)).setRating(4);
        // Four stars lead to this app's own store page.
        assertStorePageOf("me.zentalio.pregnancytest");
    }

    @Test
    public void followOpensInstagramAndIsRemembered() {
        Intent intent = quizResult(0);
        ResultActivity activity = open(intent);
        View mask = activity.findViewById(R.id.istaMaskLayout);
        assertEquals(View.VISIBLE, mask.getVisibility());

        activity.findViewById(R.id.follow).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("instagram.com"));
        // The mask hides only after a delayed task on the main looper, which idling one second
        // lets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, mask.getVisibility());

        // With the follow tapped and the Instagram package installed, a fresh screen starts with
        // the mask hidden.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        assertEquals(View.GONE, open(intent).findViewById(R.id.istaMaskLayout).getVisibility());
    }

    @Test
    public void backTriesTheInterstitialOnce() {
        ResultActivity activity = open(quizResult(0));
        // mockStatic swaps every Appodeal static for this block: isLoaded answers false and verify
        // can count its calls.
        try (MockedStatic<Appodeal> appodeal = mockStatic(Appodeal.class)) {
            activity.onBackPressed();
            // Two presses but one isLoaded(3) call: only the first press tries the interstitial.
            activity.onBackPressed();
            appodeal.verify(() -> Appodeal.isLoaded(3), times(1));
        }
        // With no ad loaded, the back presses still end the screen.
        assertTrue(activity.isFinishing());
    }
}
