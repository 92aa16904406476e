/*
 * Shows one quiz page built from the arguments set in newInstance. A page is either a multi-choice
 * list whose button opens the result screen, or a yes/no question with a banner ad that moves the
 * pager on. On "positive" pages, yes and no add or subtract the page's percent in the static
 * Scores.testPositiveScore. pageScore remembers this page's last change so the next answer undoes
 * it first. calculateProbabilityPercent combines all Scores fields into one percent, and
 * callResult sends it with the activity's Result to ResultActivity, which needs onAttach to have
 * bound a QuizTestActivity.
 */
package me.zentalio.pregnancytest.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

import me.zentalio.pregnancytest.R;
import me.zentalio.pregnancytest.api.Contraceptive;
import me.zentalio.pregnancytest.ptq.ResultActivity;
import me.zentalio.pregnancytest.ptq.Scores;
import me.zentalio.pregnancytest.ptq.TypeFaceService;

public class QuizPageFragment extends Fragment {
    final static String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    final static String QUESTION_TYPE_KEY = "question_type";
    final static String TYPE_KEY = "type";
    final static String QUESTION_KEY = "question";
    final static String DESC_KEY = "desc";
    final static String PERCENT_KEY = "percent";
    public final static String SCORE_KEY = "score";
    final static String CONTRACEPTIVE_KEY = "contraceptive";

    public static int pageNumberNew = 0;

    private AdView mAdView;
    private QuizTestActivity activity;
    private int pageNumber;
    private int width;
    private int height;
    // What this page's last yes or no tap changed in the total, taken back before it is answered again.
    private double pageScore;

    /**
     * Values go into the argument Bundle, which onCreate and onCreateView read back under the
     * *_KEY constants.
     */
    public static QuizPageFragment newInstance(int page, String key_type, String quiestion_type, String question,
                                               int currentScore,
                                               String scorePercent,  String description,
                                               ArrayList<Contraceptive> contraceptive) {

        QuizPageFragment pageFragment = new QuizPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        arguments.putString(TYPE_KEY, key_type);
        arguments.putString(QUESTION_TYPE_KEY, quiestion_type);
        arguments.putString(DESC_KEY, description);
        arguments.putString(QUESTION_KEY, question);
        arguments.putString(PERCENT_KEY, scorePercent);
        arguments.putSerializable(CONTRACEPTIVE_KEY, contraceptive);
        pageFragment.setArguments(arguments);

        return pageFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);

        // The pixel size is kept for onCreateView, which sizes each yes/no button to a sixth of
        // the width and an eighth of the height; on 1080x1920 that is 180 by 240 px.
        DisplayMetrics dimension = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dimension);
        height = dimension.heightPixels;
        width = dimension.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = null;
        Button yes;
        Button no;
        TextView quesionText;
        TextView descriptionText;

        final String key_type = getArguments().getString(TYPE_KEY);
        final String quiestion_type = getArguments().getString(QUESTION_TYPE_KEY);
        String question = getArguments().getString(QUESTION_KEY);
        String description = getArguments().getString(DESC_KEY);
        final String percent = getArguments().getString(PERCENT_KEY);

        // Only a question_type of "multi", in any case, gets the list layout. Every other value,
        // null included, gets the yes/no layout with the banner.
        if(quiestion_type != null && quiestion_type.equalsIgnoreCase("multi")){
            layout = inflater.inflate(R.layout.multi_option_layout, null);
            TextView multiOptionQuestion = layout.findViewById(R.id.multiOptionQuestion);
            Button seeResultButton = layout.findViewById(R.id.seeResultButton);
            StretchedListView multiOptionsList = layout.findViewById(R.id.multiOptionsList);

            ArrayList<Contraceptive> contraceptives = (ArrayList<Contraceptive>) getArguments().getSerializable(CONTRACEPTIVE_KEY);

            // The adapter rewrites Scores.testNegativeScore as options toggle, so the value is
            // current when the button below calculates.
            multiOptionsList.setAdapter(new MultiQuestionAdapter(getActivity(), contraceptives, pageNumber));

            multiOptionQuestion.setText(question);

            seeResultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The percent is computed at tap time from whatever all earlier pages left in
                    // Scores.
                    callResult(calculateProbabilityPercent());
                }
            });

            seeResultButton.setTypeface(TypeFaceService.getInstance().getRobotoRegular());
        } else {
            layout = inflater.inflate(R.layout.two_options_layout, null);
            quesionText = layout.findViewById(R.id.gqynQuestion);
            descriptionText = layout.findViewById(R.id.description);

            no = layout.findViewById(R.id.no);
            yes = layout.findViewById(R.id.yes);
            mAdView = layout.findViewById(R.id.adView);
            // Only this branch builds the banner; in the multi branch mAdView stays null, which is
            // why onResume and onPause check it.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("39AD8C669A61F18AB3E49ECBB61229EE").build();
            mAdView.loadAd(adRequest);
            mAdView.bringToFront();

            quesionText.setText(question);
            // Only an exact empty string hides the description; null is still passed to setText
            // and the view stays visible.
            if (description != null && description.equals("")) {
                descriptionText.setVisibility(View.GONE);
            } else {
                descriptionText.setText(description);
                descriptionText.setVisibility(View.VISIBLE);
            }


            quesionText.setTypeface(TypeFaceService.getInstance().getRobotoMedium());
            descriptionText.setTypeface(TypeFaceService.getInstance().getRobotoLight());
            yes.setTypeface(TypeFaceService.getInstance().getRobotoLight());
            no.setTypeface(TypeFaceService.getInstance().getRobotoLight());


            no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    no.setBackgroundColor(Color.parseColor("#4AB860"));
                    yes.setBackgroundColor(Color.parseColor("#078EC9"));
                    // The undo comes first. Example: percent "20" and total 30 after an earlier
                    // yes (pageScore 20). The total drops to 10, the positive branch subtracts 20
                    // to give -10, and pageScore becomes -20.
                    Scores.testPositiveScore = Scores.testPositiveScore - pageScore;
                    double before = Scores.testPositiveScore;

                    // The clamp acts on the total after the undo, while before already holds the
                    // unclamped value. So a total of -5 becomes 0, and that added 5 ends up in
                    // pageScore.
                    if (Scores.testPositiveScore <= 0) {

                        Scores.testPositiveScore = 0;
                    }

                    if (key_type != null && key_type.equalsIgnoreCase("positive")) {
                        if (!(Scores.testPositiveScore <= 0)) {
                            Scores.testPositiveScore = Scores.testPositiveScore - Double.parseDouble(percent);
                        }
                    }
                    // Net change measured from the undone total, so the next tap on this page can
                    // take back exactly what this one did.
                    pageScore = Scores.testPositiveScore - before;

                    QuizTestActivity.swipeViewPager(pageNumber + 1);
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yes.setBackgroundColor(Color.parseColor("#4AB860"));
                    no.setBackgroundColor(Color.parseColor("#078EC9"));
                    if ("positive".equalsIgnoreCase(key_type)) {
                        // Swaps the earlier change for +percent. Continuing the example: -10 minus
                        // pageScore -20 plus 20 gives 30, as the first yes did. On other page
                        // types, yes changes neither the total nor pageScore.
                        Scores.testPositiveScore = Scores.testPositiveScore - pageScore + Double.parseDouble(percent);
                        pageScore = Double.parseDouble(percent);
                    }

                    // Both answers advance the pager to the next page index through
                    // QuizTestActivity's static method.
                    QuizTestActivity.swipeViewPager(pageNumber + 1);
                }
            });


            no.setHeight(height / 8);
            no.setWidth(width / 6);
            yes.setWidth(width / 6);
            yes.setHeight(height / 8);
        }

        return layout;
    }

    /**
     * Uses the activity field set in onAttach, and the extra names match what ResultActivity
     * reads. The quiz activity is finished, so back from the result screen does not return to it.
     */
    public void callResult(double score) {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("resultData", activity.getMergetData().getResult());
        intent.putExtra("result_score", score);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The divisor starts at 4 with no negative answer or 6 with one; it gains 1 when fertilitScore
     * is 0 and loses 1 when alreadyPregnantScore is 0. Example: age 20, positive 30, pregnant 0,
     * negative 75, fertility 0 gives divisor 6 and (20+30+0-75+0)/6 ≈ -4.2, which is clamped to 0.
     */
    public double calculateProbabilityPercent() {
        int dividedBy = 4;

        if (Scores.testNegativeScore <= 0) {

            dividedBy = 4;
        } else {
            dividedBy = 6;
        }
        if (Scores.fertilitScore == 0) {
            dividedBy += 1;
        }

        if (Scores.alreadyPregnantScore == 0) {
            dividedBy -= 1;
        }


        double score = 0;
        if (Scores.ageScore != -1) {
            // testPositiveScore makes the sum a double, so the division keeps fractions: 50 / 6
            // gives 8.33, not 8.
            score = (Scores.ageScore + Scores.testPositiveScore + Scores.alreadyPregnantScore
                    - Scores.testNegativeScore + Scores.fertilitScore) / dividedBy;
        } else {
            // An ageScore of -1 skips the formula and yields a random whole number from 0 to 4.
            Random r = new Random();
            score = r.nextInt(5);
        }
        if (score <= 0) {
            score = 0;
        }
        // A score of 100 or more becomes 98, while values from 98 up to just under 100 pass
        // unchanged.
        if (score >= 100) {
            score = 98;
        }

        return score;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any Activity host is cast to QuizTestActivity, so another host type throws
        // ClassCastException here; a context that is not an Activity leaves activity null.
        if(context instanceof Activity) {
            activity = ((QuizTestActivity) context);
        }
    }


}
