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

import me.zentalio.pregnancytest.R;
import me.zentalio.pregnancytest.api.Contraceptive;
import me.zentalio.pregnancytest.ptq.Scores;
import me.zentalio.pregnancytest.ptq.TypeFaceService;

public class MultiQuestionAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<Contraceptive> contraceptives;
    private int pageNumber;

    public MultiQuestionAdapter(Context c, ArrayList<Contraceptive> contraceptives, int pageNumber) {
        this.mContext = c;
        this.contraceptives = contraceptives;
        this.pageNumber = pageNumber;
    }

    public int getCount() {
        // Returns the list size. An empty list gives zero rows.
        return contraceptives.size() != 0 ? contraceptives.size(): 0;
    }

    public Object getItem(int position) {
        // Returns the position itself, not the Contraceptive at that position.
        return position;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row is only built when no recycled view is passed in. A reused view keeps its
        // existing title and listener.
        if (v == null) {
            v = inflater.inflate(R.layout.negative_item, null);
            ToggleButton quizOptionsMultiItem = (ToggleButton) v.findViewById(R.id.quizOptionsMultiItem);
            String title = String.valueOf(contraceptives.get(position).getContraceptive());
            quizOptionsMultiItem.setText(Html.fromHtml(title));
            quizOptionsMultiItem.setTextOn(Html.fromHtml(title));
            quizOptionsMultiItem.setTextOff(Html.fromHtml(title));
            quizOptionsMultiItem.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // Every toggle writes the same shared field, so the most recent check or
                    // uncheck decides the value. Checked sets 75, unchecked sets 0.
                    if (b){
                        Scores.testNegativeScore = 75.0;
                    } else {
                        Scores.testNegativeScore = 0.0;
                    }
                }
            });
            quizOptionsMultiItem.setMovementMethod(LinkMovementMethod.getInstance());
            quizOptionsMultiItem.setTypeface(TypeFaceService.getInstance().getRobotoLight());
        }

        return v;
    }
}
