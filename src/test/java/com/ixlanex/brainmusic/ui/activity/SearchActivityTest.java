/*
 * Drives the search screen by typing a word into the floating field and firing the keyboard's
 * search action, then reads the rows of the results and history lists as plain title strings.
 * groups and words do that reading, so each assertion compares string lists in the order they are
 * on screen. The first test checks the three result groups of one search. The second runs three
 * searches in turn, each waiting for its own answer, then opens a new screen and checks the
 * history it offers. Screens opened through the screens field are closed in tearDown.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A search on the home search screen shows the matches of search/detail by type. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Only the second test opens its screens through this helper; the first builds its own with
     * Robolectric, so tearDown does not close that one.
     */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        screens.close();
    }

    @Test
    public void aSearchShowsTheMatchesByType() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.et_search_text_float);
        input.setText("雨");
        // The search is fired through the editor action, the way the keyboard's search key sends
        // it, after the text is set.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = screen.findViewById(R.id.rv_search);
        // Results come in later, so the test polls until exactly three group rows are shown before
        // it compares their names.
        ListsTestSupport.waitFor(screen, () -> groups(results).size() == 3);

        assertEquals(Arrays.asList("白噪音", "冥想", "歌单"), groups(results));
    }

    /** The searched words are kept (a repeated one once, moved to the front) and offered on the next visit. */
    @Test
    public void searchedWordsAreKeptNewestFirstForTheNextVisit() throws Exception {
        SearchActivity screen = screens.open(SearchActivity.class);
        RecyclerView results = screen.findViewById(R.id.rv_search);
        // each search waits for its answer (a search sent while one runs is dropped)
        search(screen, "雨");
        ListsTestSupport.waitFor(screen, () -> groups(results).contains("白噪音"));
        search(screen, "冥想");
        // This wait also requires the first search's group to be gone, so it cannot pass on rows
        // left over from the previous answer.
        ListsTestSupport.waitFor(screen, () -> groups(results).contains("冥想") && !groups(results).contains("白噪音"));
        search(screen, "雨");
        ListsTestSupport.waitFor(screen, () -> groups(results).contains("白噪音"));

        SearchActivity next = screens.open(SearchActivity.class);
        RecyclerView history = next.findViewById(R.id.rv_list_history_keywords);
        // The first word was searched twice but should be kept once and first, with the other word
        // after it: two entries in all.
        ListsTestSupport.waitFor(next, () -> words(history).size() == 2);
        assertEquals(Arrays.asList("雨", "冥想"), words(history));
    }

    private static void search(SearchActivity screen, String word) {
        EditText input = screen.findViewById(R.id.et_search_text_float);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> words(RecyclerView history) {
        List<String> words = new ArrayList<>();
        // Only attached children are read, which are the rows laid out on screen, not every
        // adapter item.
        for (int i = 0; i < history.getChildCount(); i++) {
            words.add(((TextView) history.getChildAt(i).findViewById(R.id.tv_flow_title)).getText().toString());
        }
        return words;
    }

    private static List<String> groups(RecyclerView results) {
        List<String> names = new ArrayList<>();
        // While the results list is not shown, it counts as empty, so a wait on the count cannot
        // pass on a hidden list's rows.
        for (int i = 0; results.isShown() && i < results.getChildCount(); i++) {
            names.add(((TextView) results.getChildAt(i).findViewById(R.id.tv_func_title)).getText().toString());
        }
        return names;
    }
}
