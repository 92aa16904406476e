/*
 * Robolectric checks of the first step: the launcher must land on quiz page 0 with the first
 * question, and JsonUtils must yield the seven-question quiz the other tests count on.
 */
package me.zentalio.pregnancytest;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.zentalio.pregnancytest.api.MergetData;
import me.zentalio.pregnancytest.api.Question;
import me.zentalio.pregnancytest.test.QuizTestActivity;
import me.zentalio.pregnancytest.utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheFirstQuestion() {
        // Goes through MainActivity, so the quiz gets its data the way a real launch passes it.
        QuizTestActivity quiz = QuizRun.startQuiz();

        ViewPager pager = quiz.findViewById(R.id.generalQuizPager);
        assertEquals(0, pager.getCurrentItem());
        // Page views live in the ViewPager's fragments, so the lookup goes through QuizRun.page,
        // not the activity.
        TextView question = QuizRun.page(quiz, 0).findViewById(R.id.gqynQuestion);
        assertEquals("Have you had unprotected sex in the last month?", question.getText().toString());
    }

    @Test
    public void quizDataIsTheEnglishQuiz() {
        MergetData data = JsonUtils.getQuizData(RuntimeEnvironment.getApplication());

        List<Question> questions = data.getQuestionsList();
        // Six yes/no pages, then the multi page at index 6, the layout QuizRun.answer assumes.
        assertEquals(7, questions.size());
        assertEquals("positive", questions.get(0).getType());
        // Percent is text, so it is compared as the string "50".
        assertEquals("50", questions.get(0).getPercent());
        assertEquals("multi", questions.get(6).getQuestionType());
        assertEquals("Condom", questions.get(6).getContraceptives().get(0).getContraceptive());
        assertEquals("A pregnancy is likely. Take a home pregnancy test and see your doctor.",
                data.getResult().getNinetyResult());
    }
}
