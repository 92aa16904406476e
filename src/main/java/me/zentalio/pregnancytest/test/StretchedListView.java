/*
 * Changes only the height limit ListView is measured with.
 */
package me.zentalio.pregnancytest.test;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the height of all its rows, so that inside a scrolling page none is cut off.
 */
public class StretchedListView extends ListView {

    public StretchedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a spec holds beside its two mode bits; with AT_MOST,
        // ListView then sums all its row heights.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
