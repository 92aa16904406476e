/*
 * Backs the multi-choice list: each Contraceptive becomes a ToggleButton row that renders its
 * getContraceptive() text as HTML. Checked rows are tracked by position in checkedPositions, which
 * outlives recycled views. Every toggle rewrites the static Scores.testNegativeScore, which
 * QuizPageFragment.calculateProbabilityPercent reads when the result button is tapped.
 */
package me.zentalio.pregnancytest.test;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.zentalio.pregnancytest.R;
import me.zentalio.pregnancytest.api.Contraceptive;
import me.zentalio.pregnancytest.ptq.Scores;
import me.zentalio.pregnancytest.ptq.TypeFaceService;

public class MultiQuestionAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<Contraceptive> contraceptives;
    private int pageNumber;
    /**
     * Positions, not views, hold the checked state; the set ignores a duplicate add and the
     * removal of an absent position.
     */
    private Set<Integer> checkedPositions = new HashSet<>();

    public MultiQuestionAdapter(Context c, ArrayList<Contraceptive> contraceptives, int pageNumber) {
        this.mContext = c;
        this.contraceptives = contraceptives;
        this.pageNumber = pageNumber;
    }

    public int getCount() {
        // Same as returning size(): an empty list gives 0 rows.
        return contraceptives.size() != 0 ? contraceptives.size(): 0;
    }

    /**
     * Rows are identified by position only; getItemId returns 0 for every row.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row is only inflated when no recycled view is passed in. A reused view gets this
        // position's title, listener and check.
        if (v == null) {
            v = inflater.inflate(R.layout.negative_item, null);
        }
        ToggleButton quizOptionsMultiItem = v.findViewById(R.id.quizOptionsMultiItem);
        String title = String.valueOf(contraceptives.get(position).getContraceptive());
        quizOptionsMultiItem.setText(Html.fromHtml(title));
        quizOptionsMultiItem.setTextOn(Html.fromHtml(title));
        quizOptionsMultiItem.setTextOff(Html.fromHtml(title));
        // The listener is replaced on every bind, so a recycled toggle reports changes for the
        // position it now shows.
        quizOptionsMultiItem.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Every toggle writes the same shared field: 75 while any option is checked,
                // 0 when none is.
                if (isChecked) {
                    checkedPositions.add(position);
                } else {
                    checkedPositions.remove(position);
                }
                if (!checkedPositions.isEmpty()){
                    Scores.testNegativeScore = 75.0;
                } else {
                    Scores.testNegativeScore = 0.0;
                }
            }
        });
        // This call comes after the new listener is attached, so any change it fires adds or
        // removes this same position, leaving the set as it was. Called before, the old listener
        // would edit the previous position's entry.
        quizOptionsMultiItem.setChecked(checkedPositions.contains(position));
        quizOptionsMultiItem.setMovementMethod(LinkMovementMethod.getInstance());
        quizOptionsMultiItem.setTypeface(TypeFaceService.getInstance().getRobotoLight());

        return v;
    }
}
