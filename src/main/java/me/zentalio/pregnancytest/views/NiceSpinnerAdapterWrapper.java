/*
 * Adapts a ListAdapter for the spinner dropdown by hiding the currently selected item: the count
 * is one less than the wrapped adapter's, and positions at or after the inherited mSelectedIndex
 * shift by one.
 */
package me.zentalio.pregnancytest.views;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Wraps a {@link android.widget.ListAdapter} and makes it compatible with {@link NiceSpinner}
 */
public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

    private final ListAdapter mBaseAdapter;

    public NiceSpinnerAdapterWrapper(Context context, ListAdapter baseAdapter) {
        super(context);

        mBaseAdapter = baseAdapter;
    }

    @Override
    public int getCount() {
        return mBaseAdapter.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        // With items A, B, C, D and mSelectedIndex 1, positions 0, 1, 2 give A, C, D.
        if (position >= mSelectedIndex) {
            return mBaseAdapter.getItem(position + 1);
        }

        return mBaseAdapter.getItem(position);
    }

    @Override
    public Object getItemInDataset(int position) {
        return mBaseAdapter.getItem(position);
    }
}
