/*
 * Robolectric tests of the quiz screen, one fresh quiz per test: how yes, no and contraceptive
 * taps change the static Scores totals, that repeat answers count once, when the pager moves and
 * the ad is tried, and which intent starts the result screen.
 */
package me.zentalio.pregnancytest.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

import me.zentalio.pregnancytest.QuizRun;
import me.zentalio.pregnancytest.R;
import me.zentalio.pregnancytest.ptq.ResultActivity;
import me.zentalio.pregnancytest.ptq.Scores;

@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

    private QuizTestActivity quiz;
    private ViewPager pager;

    @Before
    public void setUp() {
        // startQuiz also zeroes the Scores statics, which would otherwise carry over from earlier
        // tests.
        quiz = QuizRun.startQuiz();
        pager = quiz.findViewById(R.id.generalQuizPager);
    }

    @Test
    public void yesAddsAndNoSubtractsThePercentAndMovesOn() {
        QuizRun.page(quiz, 0).findViewById(R.id.yes).performClick();
        // The last argument is the double tolerance; 0 asks for the exact total.
        assertEquals(50, Scores.testPositiveScore, 0);
        assertEquals(1, pager.getCurrentItem());

        QuizRun.page(quiz, 1).findViewById(R.id.no).performClick();
        // Page 1's no takes its 50 back off: 50 − 50 = 0.
        assertEquals(0, Scores.testPositiveScore, 0);
        assertEquals(2, pager.getCurrentItem());

        // Nothing is left to subtract: the total stays at 0.
        QuizRun.page(quiz, 2).findViewById(R.id.no).performClick();
        assertEquals(0, Scores.testPositiveScore, 0);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void answeringAPageAgainCountsItsAnswerOnce() {
        QuizRun.page(quiz, 0).findViewById(R.id.yes).performClick();
        QuizRun.page(quiz, 1).findViewById(R.id.yes).performClick();
        QuizRun.page(quiz, 0).findViewById(R.id.yes).performClick();
        // A second yes on page 0 adds nothing: 50 + 50 = 100, not 150.
        assertEquals(100, Scores.testPositiveScore, 0);

        QuizRun.page(quiz, 3).findViewById(R.id.no).performClick();
        QuizRun.page(quiz, 3).findViewById(R.id.no).performClick();
        // Page 3's no subtracts 40 once: 100 − 40 = 60, and the repeat changes nothing.
        assertEquals(60, Scores.testPositiveScore, 0);
    }

    @Test
    public void yesNoPageRequestsItsBannerAndHidesAnEmptyDescription() {
        AdView adView = QuizRun.page(quiz, 0).findViewById(R.id.adView);
        // isLoading shows the page asked for a banner as soon as it was built.
        assertTrue(adView.isLoading());
        assertEquals(View.VISIBLE, QuizRun.page(quiz, 0).findViewById(R.id.description).getVisibility());
        assertEquals(View.GONE, QuizRun.page(quiz, 2).findViewById(R.id.description).getVisibility());
    }

    @Test
    public void pageFiveTriesTheInterstitialOnce() {
        try (MockedStatic<Appodeal> appodeal = mockStatic(Appodeal.class)) {
            for (int i = 0; i < 5; i++) {
                QuizRun.page(quiz, i).findViewById(R.id.yes).performClick();
            }
            assertEquals(5, pager.getCurrentItem());
            // Going back to page 4 and forward to 5 again must not try the ad a second time.
            pager.setCurrentItem(4);
            pager.setCurrentItem(5);
            appodeal.verify(() -> Appodeal.isLoaded(3), times(1));
        }
    }

    @Test
    public void contraceptiveLowersTheScoreThatStartsTheResult() {
        Intent result = QuizRun.answer(quiz, 6, 0);
        // Row 0, Condom, weighs 75 on the negative total.
        assertEquals(75, Scores.testNegativeScore, 0);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The extra is (positive − negative) / 6: (270 − 75) / 6 = 32.5, 270 being the six yeses'
        // total.
        assertEquals((270 - 75) / 6.0, result.getDoubleExtra("result_score", -1), 0.001);
        assertNotNull(result.getSerializableExtra("resultData"));
        // Starting the result also closes the quiz.
        assertTrue(quiz.isFinishing());

        // A negative total is shown as 0.
        result = QuizRun.answer(QuizRun.startQuiz(), 0, 1);
        assertEquals(0, result.getDoubleExtra("result_score", -1), 0);
    }

    @Test
    public void contraceptiveRowsKeepTheirOwnOptionAndCheck() {
        ListView list = QuizRun.page(quiz, 6).findViewById(R.id.multiOptionsList);
        ToggleButton condom = list.getChildAt(0).findViewById(R.id.quizOptionsMultiItem);
        condom.performClick();
        list.getChildAt(1).findViewById(R.id.quizOptionsMultiItem).performClick();
        condom.performClick();
        // Check, check, uncheck leaves only row 1's weight, also 75, on the negative total.
        assertEquals(75, Scores.testNegativeScore, 0);

        // A row view handed on to another position shows that position's option and check.
        View row = list.getAdapter().getView(2, list.getChildAt(1), list);
        ToggleButton iud = row.findViewById(R.id.quizOptionsMultiItem);
        assertEquals("Intrauterine device (IUD)", iud.getText().toString());
        // Rebinding must take text and check state from position 2 and must not fire the old row's
        // toggle, so the total stays 75.
        assertFalse(iud.isChecked());
        assertEquals(75, Scores.testNegativeScore, 0);
    }
}
