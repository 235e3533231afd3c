/*
 * Binds one suggestion row by hand, without a RecyclerView, and counts the colour spans in its
 * title. In the title 雨声·窗外雨声 the keyword 雨声 starts at offset 0, and again at offset 5 after two
 * characters, a dot and two more. So exactly two ForegroundColorSpans are expected, starting at 0
 * and 5.
 */
package com.ixlanex.brainmusic.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;

import com.ixlanex.brainmusic.model.InstantSearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The suggestions under the search box mark each place the typed keyword appears. */
@RunWith(RobolectricTestRunner.class)
public class InstantSearchAdapterTest {

    @Test
    public void everyOccurrenceOfTheKeywordIsMarked() {
        Context context = RuntimeEnvironment.getApplication();
        InstantSearchModel model = new InstantSearchModel();
        model.setTitle("雨声·窗外雨声");
        InstantSearchAdapter adapter = new InstantSearchAdapter(context, Collections.singletonList(model));
        adapter.setKeyWord("雨声");

        InstantSearchAdapter.MyHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        Spanned title = (Spanned) holder.tvTitle.getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // getSpans promises no order, so the two starts are sorted with min and max before they
        // are compared.
        int first = Math.min(title.getSpanStart(spans[0]), title.getSpanStart(spans[1]));
        int second = Math.max(title.getSpanStart(spans[0]), title.getSpanStart(spans[1]));
        assertEquals(0, first);
        assertEquals(5, second);
    }
}
