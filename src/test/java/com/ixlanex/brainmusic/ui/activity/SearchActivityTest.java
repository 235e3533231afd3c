package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: a search on the home search screen shows the matches of search/detail by type. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @Test
    public void aSearchShowsTheMatchesByType() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.et_search_text_float);
        input.setText("雨");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = screen.findViewById(R.id.rv_search);
        ListsTestSupport.waitFor(screen, () -> groups(results).size() == 3);

        assertEquals(Arrays.asList("白噪音", "冥想", "歌单"), groups(results));
    }

    private static List<String> groups(RecyclerView results) {
        List<String> names = new ArrayList<>();
        for (int i = 0; results.isShown() && i < results.getChildCount(); i++) {
            names.add(((TextView) results.getChildAt(i).findViewById(R.id.tv_func_title)).getText().toString());
        }
        return names;
    }
}
