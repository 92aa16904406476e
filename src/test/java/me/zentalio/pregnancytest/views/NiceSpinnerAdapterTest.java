/*
 * Runs one shared check against both spinner adapters, the list-backed one and the one wrapping a
 * ListAdapter, so both must behave alike.
 */
package me.zentalio.pregnancytest.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NiceSpinnerAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> items = Arrays.asList("28 days", "30 days", "32 days");

    private void assertSelectedIsLeftOut(NiceSpinnerBaseAdapter adapter) {
        adapter.setSelectedIndex(1);
        // The selected item is left out: 3 − 1 = 2 rows.
        assertEquals(2, adapter.getCount());
        // Each call gets a fresh parent and no row to reuse, so both rows are inflated anew.
        TextView first = (TextView) adapter.getView(0, null, new FrameLayout(context));
        TextView second = (TextView) adapter.getView(1, null, new FrameLayout(context));
        assertEquals("28 days", first.getText().toString());
        // Row 1 maps to list index 2, skipping the selected index 1.
        assertEquals("32 days", second.getText().toString());
        // getItemInDataset still indexes the full list.
        assertEquals("30 days", adapter.getItemInDataset(1));
    }

    @Test
    public void listAdapterLeavesTheSelectedItemOut() {
        assertSelectedIsLeftOut(new NiceSpinnerAdapter<>(context, items));
    }

    @Test
    public void wrappedAdapterLeavesTheSelectedItemOut() {
        assertSelectedIsLeftOut(new NiceSpinnerAdapterWrapper(context,
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items)));
    }
}
