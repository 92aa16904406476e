/*
 * Drives the real screens through Robolectric for several test classes; startQuiz must come first,
 * since page and answer work on the quiz it builds.
 */
package me.zentalio.pregnancytest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import me.zentalio.pregnancytest.ptq.Scores;
import me.zentalio.pregnancytest.test.QuizTestActivity;

/**
 * Runs the app as a person would: the launcher, then the quiz it starts.
 */
public class QuizRun {

    /** Starts from zero totals, as a new process would: Scores' statics live on between tests. */
    public static QuizTestActivity startQuiz() {
        Scores.testPositiveScore = 0;
        Scores.testNegativeScore = 0;
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the intent MainActivity started, extras included, so the quiz gets the same data
        // as on a real launch.
        Intent quiz = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(QuizTestActivity.class, quiz).setup().get();
    }

    /** The view of the quiz page at that index. */
    public static View page(QuizTestActivity quiz, int index) {
        Fragment fragment = quiz.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.generalQuizPager + ":" + index);
        return fragment.getView();
    }

    /**
     * Answers the six yes/no pages, yes for the first yesCount and no for the rest, taps the
     * contraceptive given by its row (none when negative), then "See result"; returns the intent
     * the quiz starts.
     */
    public static Intent answer(QuizTestActivity quiz, int yesCount, int contraceptive) {
        for (int i = 0; i < 6; i++) {
            // With yesCount 4, pages 0 to 3 get yes and 4 and 5 get no; each answer also moves the
            // pager on.
            page(quiz, i).findViewById(i < yesCount ? R.id.yes : R.id.no).performClick();
        }
        View multiPage = page(quiz, 6);
        if (contraceptive >= 0) {
            ListView list = multiPage.findViewById(R.id.multiOptionsList);
            // getChildAt counts rows on screen, so the index names a visible row.
            list.getChildAt(contraceptive).findViewById(R.id.quizOptionsMultiItem).performClick();
        }
        multiPage.findViewById(R.id.seeResultButton).performClick();
        return shadowOf(quiz).getNextStartedActivity();
    }
}
