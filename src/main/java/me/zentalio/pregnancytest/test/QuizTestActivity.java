/*
 * Shows a quiz as swipeable pages: onCreate takes the MergetData passed in the launching intent,
 * builds one QuizPageFragment per question through the inner adapter, and adds a page listener
 * that shows an ad through MyAppodeal when page 5 is reached. The static QUESTIONS_COUNT and
 * quizPager are shared with the adapter and with swipeViewPager, so onCreate must run before
 * either is used.
 */
package me.zentalio.pregnancytest.test;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.zentalio.pregnancytest.MyAppodeal;
import me.zentalio.pregnancytest.R;
import me.zentalio.pregnancytest.api.Contraceptive;
import me.zentalio.pregnancytest.api.MergetData;
import me.zentalio.pregnancytest.api.Question;

public class QuizTestActivity extends FragmentActivity {

    private PagerAdapter quizAdapter;
    /**
     * Static so swipeViewPager can be called without an activity reference; it holds the pager of
     * the most recently created activity.
     */
    private static ViewPager quizPager;
    private List<Question> quizData;
    private MergetData mergetData;
    private int quizType;
    /**
     * Set from the question list in onCreate and read by the adapter's getCount, so it must be
     * assigned before setAdapter.
     */
    static int QUESTIONS_COUNT;
    /**
     * Cleared on the first ad display so the ad is shown at most once per activity instance.
     */
    private boolean showAd = true;
    public static int isOptionAllOptionsSelected;

    public MergetData getMergetData() {
        return mergetData;
    }

    /**
     * Change the current ViewPager item
     *
     * @param item index of the page to scroll to
     */
    public static void swipeViewPager(int item) {
        // quizPager is null until onCreate has run.
        quizPager.setCurrentItem(item, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        setContentView(R.layout.quiz_layout);
        MyAppodeal.getInstance().initAppodeal(this, 3);
        // The launching intent must carry a MergetData under "pcmTestData"; without it the next
        // line throws a NullPointerException.
        mergetData = (MergetData) getIntent().getSerializableExtra("pcmTestData");
        quizData = mergetData.getQuestionsList();
        QUESTIONS_COUNT = quizData.size();
        quizPager = findViewById(R.id.generalQuizPager);
        // Keeping as many offscreen pages as there are questions keeps every page fragment alive
        // while swiping.
        quizPager.setOffscreenPageLimit(QUESTIONS_COUNT);
        quizAdapter = new GeneralQuizFragmentAdapter(getSupportFragmentManager(), quizData, quizType);
        quizPager.setAdapter(quizAdapter);
        quizPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Index 5 is the sixth page; reaching it by a swipe or a jump triggers the ad, and
                // showAd limits this to one display.
                if(position == 5) {
                    try {
                        showAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showAd() {
        if (showAd) {
            showAd = false;
            MyAppodeal.getInstance().showAppodeal(this, 3);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fragment adapter class for the quiz
     */
    private class GeneralQuizFragmentAdapter extends FragmentPagerAdapter {
        private Fragment mPrimaryItem;

        private List<Question> quizData;
        private List<Contraceptive> contraceptives;

        private int testType = 0;

        public GeneralQuizFragmentAdapter(FragmentManager fm, List<Question> quizData, int testType) {
            super(fm);
            this.quizData = quizData;
            this.testType = testType;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the fragment the pager currently shows.
            mPrimaryItem = (Fragment) object;
        }

        private String type;
        private String questionType;
        private String question;
        private String desc;
        private String more_info;
        private String percent;
        private String answer;
        private ArrayList<String> options;

        @Override
        public Fragment getItem(int position) {
            // Copies the question's fields and passes them to the fragment factory; the
            // contraceptive list must be an ArrayList for the cast below.
            type = quizData.get(position).getType();
            questionType = quizData.get(position).getQuestionType();
            question = quizData.get(position).getQuestion();
            desc = quizData.get(position).getDesc();
            more_info = quizData.get(position).getMore_info();
            percent = quizData.get(position).getPercent();
            contraceptives = quizData.get(position).getContraceptives();
            return QuizPageFragment.newInstance(position, type, questionType, question, testType, percent, desc,
                    (ArrayList<Contraceptive>) contraceptives);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "" + position;
        }

        @Override
        public int getCount() {
            return QUESTIONS_COUNT;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of reusing
            // existing fragments.
            return POSITION_NONE;
        }
    }
}
