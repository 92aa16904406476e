/*
 * Gives dropdown rows their look and ids, leaving subclasses to map row positions past the
 * selected index and to reach the full list through getItemInDataset.
 */
package me.zentalio.pregnancytest.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The dropdown adapter the spinner adapters stand on: it holds the selected index, which the
 * subclasses leave out of their rows, and shows each row's item as text.
 */
public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {

    protected Context mContext;
    /**
     * Starts at 0, so until setSelectedIndex is called the first item counts as selected.
     */
    protected int mSelectedIndex;

    public NiceSpinnerBaseAdapter(Context context) {
        mContext = context;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public abstract Object getItemInDataset(int position);

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an item's id changes when the selection moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(mContext)
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // String.valueOf shows a null item as the text "null".
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
