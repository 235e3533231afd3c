package com.ixlanex.brainmusic.adapter.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.model.search.FunctionSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The function hits of a search: a row scrolled onto a hit without a function shows nothing of the row before. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSearchChildAdapterTest {

    @Test
    public void aRecycledRowWithoutAFunctionKeepsNothingOfTheHitBefore() {
        Context context = RuntimeEnvironment.getApplication();
        FunctionSearch alarm = new FunctionSearch();
        alarm.setName("闹钟");
        alarm.setCode("1001");
        SearchModel.FuncListBean hit = new SearchModel.FuncListBean();
        hit.setFunctionSearch(alarm);
        FunctionSearchChildAdapter adapter = new FunctionSearchChildAdapter(context,
                Arrays.asList(hit, new SearchModel.FuncListBean()));

        FunctionSearchChildAdapter.MyHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("闹钟", holder.tvSearchItem.getText().toString());
        assertTrue(holder.itemView.hasOnClickListeners());

        // the same row, recycled for the entry without a function: no name, and a tap opens nothing
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.tvSearchItem.getText().toString());
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}
