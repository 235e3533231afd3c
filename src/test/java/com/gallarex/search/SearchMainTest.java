package com.gallarex.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.sleeplist.ListsTestSupport;
import com.gallarex.search.viewmodel.SearchMainViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;

/** Search (/searchNew/main) against the stand-in server: start page, suggestions, results, no results. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        SearchMainViewModel.Companion.clearHistoryInfo();
    }

    private SearchMainActivity open() throws Exception {
        ARouter.getInstance().build("/searchNew/main").navigation();
        Intent started = ListsTestSupport.routed();
        assertEquals(SearchMainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchMainActivity.class, started).setup().get();
    }

    // Open search: the hot keywords of search/config are shown.
    @Test
    public void theStartPageShowsTheHotKeywords() throws Exception {
        SearchMainActivity screen = open();
        ListsTestSupport.waitFor(screen, () -> texts(screen, R.id.id_discover_search_layout).size() == 3);

        assertEquals(Arrays.asList("雨声", "冥想", "白噪音"), texts(screen, R.id.id_discover_search_layout));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_discover_layout).getVisibility());
    }

    // ... and the hot rankings, each a card with its items (newborn/search/ranks, ranks/items).
    @Test
    public void theStartPageShowsTheHotRankings() throws Exception {
        SearchMainActivity screen = open();
        ViewGroup ranks = screen.findViewById(R.id.id_other_recomment_layout);
        // both cards (热搜榜, 新声榜) have their items, the first one its two
        ListsTestSupport.waitFor(screen, () -> {
            List<RecyclerView> cards = new ArrayList<>();
            lists(ranks, cards);
            return cards.size() == 2 && cards.get(0).getAdapter() != null && cards.get(1).getAdapter() != null
                    && cards.get(0).getAdapter().getItemCount() == 2 && cards.get(1).getAdapter().getItemCount() == 1
                    && !rows(cards.get(0)).isEmpty();
        });

        // the first card: the first ranking, its first item on top
        assertEquals("热搜榜", ((TextView) ranks.findViewById(R.id.id_title)).getText().toString());
        assertEquals("夏夜雨声", rows(ranks.findViewById(R.id.id_recycler_view)).get(0));
    }

    // ... a search is kept in the local history, which the delete icon clears.
    @Test
    public void aSearchIsKeptInTheHistoryUntilCleared() throws Exception {
        SearchMainActivity screen = open();
        submit(screen, "冥想");
        ListsTestSupport.waitFor(screen, () -> !groupNames(screen).isEmpty());
        screen.onBackPressed();
        ListsTestSupport.waitFor(screen, () -> texts(screen, R.id.id_history_search_layout).contains("冥想"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_history_layout).getVisibility());

        screen.findViewById(R.id.id_delete_history_iv).performClick();
        ListsTestSupport.waitFor(screen, () -> screen.findViewById(R.id.id_history_layout).getVisibility() == View.GONE);
    }

    // Suggestions while typing: the titles holding the typed text are suggested.
    @Test
    public void typingShowsSuggestions() throws Exception {
        SearchMainActivity screen = open();
        EditText input = screen.findViewById(R.id.id_search_input_ed);
        input.setText("冥想");
        ListsTestSupport.waitFor(screen, () -> texts(screen, R.id.id_recyclerView).size() == 2);

        assertEquals(Arrays.asList("雨中冥想", "深海冥想"), texts(screen, R.id.id_recyclerView));
    }

    // ... a query of two words can be typed: the space stays, and the next word follows it.
    @Test
    public void aSpaceCanBeTypedBetweenTwoWords() throws Exception {
        SearchMainActivity screen = open();
        EditText input = screen.findViewById(R.id.id_search_input_ed);
        input.setText("雨");
        input.setSelection(input.length());
        input.getText().insert(input.getSelectionStart(), " ");
        input.getText().insert(input.getSelectionStart(), "声");

        assertEquals("雨 声", input.getText().toString());
    }

    // Results: a search shows its results grouped by type.
    @Test
    public void aSearchShowsTheResultsByType() throws Exception {
        SearchMainActivity screen = open();
        submit(screen, "雨");
        ListsTestSupport.waitFor(screen, () -> groupNames(screen).size() == 3);

        assertEquals(Arrays.asList("白噪音", "冥想", "歌单"), groupNames(screen));
    }

    // ... a type with more results than its group shows pages in the rest with "more" (newborn/search/type).
    @Test
    public void moreOfAGroupPagesInTheRestOfItsType() throws Exception {
        SearchMainActivity screen = open();
        submit(screen, "晚安");
        ListsTestSupport.waitFor(screen, () -> groupNames(screen).equals(Collections.singletonList("歌单")));
        assertEquals(5, groupItems(screen).getAdapter().getItemCount());
        View more = resultList(screen).getChildAt(0).findViewById(R.id.id_bottom_layout);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        ListsTestSupport.waitFor(screen, () -> groupItems(screen).getAdapter().getItemCount() == 6);
        ListsTestSupport.waitFor(screen, () -> resultList(screen).getChildAt(0).findViewById(R.id.id_bottom_layout).getVisibility() == View.GONE);
    }

    // No results: the scenario categories are offered instead.
    @Test
    public void noResultsOffersTheScenarios() throws Exception {
        SearchMainActivity screen = open();
        submit(screen, "没有这个");
        ListsTestSupport.waitFor(screen, () -> {
            TabLayout tabs = screen.findViewById(R.id.id_tab_layout);
            return tabs != null && tabs.isShown() && tabs.getTabCount() == 2;
        });

        TabLayout tabs = screen.findViewById(R.id.id_tab_layout);
        assertEquals("入睡", tabs.getTabAt(0).getText().toString());
        assertEquals("专注", tabs.getTabAt(1).getText().toString());
        // the first scenario's function cards (read and opened as the app's cards); a card opens its sound
        List<RecyclerView> cards = new ArrayList<>();
        ListsTestSupport.waitFor(screen, () -> {
            cards.clear();
            lists(screen.findViewById(R.id.id_viewpage), cards);
            return !cards.isEmpty() && !rows(cards.get(0)).isEmpty();
        });
        assertEquals(2, cards.get(0).getAdapter().getItemCount());
        assertEquals("夏夜雨声", rows(cards.get(0)).get(0));
        cards.get(0).getChildAt(0).performClick();
        Intent sound = ListsTestSupport.routed();
        assertEquals("com.fenroren.guidegoodsleep.ui.GuideGoodSleepItemDetailActivity", sound.getComponent().getClassName());
        assertEquals(101L, sound.getLongExtra("voice_id", 0));
    }

    // ... a scenario's compilation card with no subtitle of its own shows the compilation's intro under its title
    @Test
    public void aCompilationCardWithoutASubtitleShowsItsIntro() throws Exception {
        JsonObject card = StubServer.data("search").getAsJsonObject().getAsJsonObject("scenario_rec")
                .getAsJsonArray("1").get(1).getAsJsonObject();
        card.remove("subtitle");
        JsonObject compilation = new JsonObject();
        compilation.addProperty("id", 7);
        compilation.addProperty("intro", "七首助眠曲");
        card.add("compilation", compilation);
        SearchMainActivity screen = open();
        submit(screen, "没有这个");
        List<RecyclerView> cards = new ArrayList<>();
        ListsTestSupport.waitFor(screen, () -> {
            cards.clear();
            lists(screen.findViewById(R.id.id_viewpage), cards);
            return !cards.isEmpty() && rows(cards.get(0)).size() == 2;
        });
        assertEquals("七首助眠曲", ((TextView) cards.get(0).getChildAt(1).findViewById(R.id.id_title_detail)).getText().toString());
    }

    private static void submit(Activity screen, String text) {
        EditText input = screen.findViewById(R.id.id_search_input_ed);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The group list of the result page (null while it is not shown). */
    private static RecyclerView resultList(SearchMainActivity screen) {
        Fragment edit = screen.getSupportFragmentManager().findFragmentByTag(SearchMainActivity.FRAGMENT_SEARCH_TAG);
        Fragment result = edit == null ? null : edit.getChildFragmentManager().findFragmentByTag("mResultFunctionsFragment");
        if (result == null || result.getView() == null || !result.getView().isShown()) {
            return null;
        }
        return result.getView().findViewById(R.id.id_recycler_view);
    }

    /** The item list of the first group row. */
    private static RecyclerView groupItems(SearchMainActivity screen) {
        return resultList(screen).getChildAt(0).findViewById(R.id.id_recycler_view);
    }

    /** The titles of the group rows of the result page. */
    private static List<String> groupNames(SearchMainActivity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView results = resultList(screen);
        if (results == null) {
            return names;
        }
        for (int i = 0; i < results.getChildCount(); i++) {
            TextView title = results.getChildAt(i).findViewById(R.id.id_title);
            names.add(title.getText().toString());
        }
        return names;
    }

    /** The texts of the shown rows of the (shown) list of this id. */
    private static List<String> texts(Activity screen, int listId) {
        return rows(screen.findViewById(listId));
    }

    /** The texts of the shown rows of this list (none if it is not a shown list). */
    private static List<String> rows(View found) {
        List<String> out = new ArrayList<>();
        if (!(found instanceof RecyclerView) || !found.isShown()) {
            return out;
        }
        RecyclerView list = (RecyclerView) found;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = firstText(list.getChildAt(i));
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** The item lists (id_recycler_view) under this view, in order. */
    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.getId() == R.id.id_recycler_view) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
