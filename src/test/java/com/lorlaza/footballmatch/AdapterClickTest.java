/*
 * Puts AsinSelectorAdapter with two OddList items into a RecyclerView inside a Robolectric
 * activity. A header is added after the first layout, and the list is laid out again. The test
 * then clicks the row just below the header. The listener records the position and item it
 * receives, and the test expects position 0 with the first item, so the position is counted
 * without the header.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorlaza.footballmatch.adapter.AsinSelectorAdapter;
import com.lorlaza.footballmatch.bean.OddList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BaseRecyclerAdapter, through an app adapter in a laid-out list: with a header on top, a row click still hands that row's item to the listener. */
@RunWith(RobolectricTestRunner.class)
public class AdapterClickTest {

    private static OddList odd(String fract) {
        OddList o = new OddList();
        o.fract = fract;
        return o;
    }

    private final List<Object[]> clicks = new ArrayList<>();

    private RecyclerView list(AsinSelectorAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Registered before the first layout so every bound row already carries the listener.
        adapter.setOnItemClickListener((position, data) -> clicks.add(new Object[] {position, data}));
        // measure(0, 0) passes unspecified specs, and the fixed 480 by 800 layout gives room for
        // every row. Idling the main looper runs work the layout posted.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    @Test
    public void withAHeaderTheRowsBelowItKeepTheirItems() {
        // The adapter gets an activity that is built but never set up; only its context is used.
        AsinSelectorAdapter adapter = new AsinSelectorAdapter(Robolectric.buildActivity(Activity.class).get());
        List<OddList> odds = new ArrayList<>();
        odds.add(odd("平手"));
        odds.add(odd("半球"));
        adapter.setData(odds);
        RecyclerView rv = list(adapter);
        TextView header = new TextView(rv.getContext());
        header.setText("盘口");
        adapter.addHeaderView(header);
        // A second layout and idle are needed so the header added after the first layout is bound
        // as a child.
        rv.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();

        // Three children: the header plus the two rows.
        assertEquals(3, rv.getChildCount());
        assertSame(header, rv.getChildAt(0));
        rv.getChildAt(1).performClick();
        assertEquals(0, clicks.get(0)[0]);
        assertSame(odds.get(0), clicks.get(0)[1]);
    }
}
