package me.zentalio.pregnancytest.views;

import android.content.Context;

import java.util.List;

/**
 * Adapter over a list of items that leaves the currently selected item out of the dropdown.
 */
public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    private final List<T> mItems;

    public NiceSpinnerAdapter(Context context, List<T> items) {
        super(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        // One item fewer, because the selected item is left out of the dropdown.
        return mItems.size() - 1;
    }

    @Override
    public T getItem(int position) {
        // Positions at or after the selection shift by one. For example, with items A, B, C and
        // mSelectedIndex 1, position 0 gives A and position 1 gives C.
        if (position >= mSelectedIndex) {
            return mItems.get(position + 1);
        }

        return mItems.get(position);
    }

    @Override
    public T getItemInDataset(int position) {
        return mItems.get(position);
    }
}
