package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.sleeplist.ListsTestSupport;
import com.ixlanex.brainmusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 23: 奇妙播单 opens on the tag its caller names and lists that tag's official playlists. */
@RunWith(RobolectricTestRunner.class)
public class OfficialPlayListTest {

    @Test
    public void theNamedTagsPlaylistsAreListed() throws Exception {
        ListsTestSupport.start();
        OfficialPlayListActivity screen = Robolectric.buildActivity(OfficialPlayListActivity.class,
                new Intent().putExtra("tag_id", 2)).setup().get();

        // the 专注 tab: 林间小憩 (also 助眠) and 咖啡馆
        ListsTestSupport.waitFor(screen, () -> titles(screen).contains("咖啡馆"));
        List<String> shown = titles(screen);
        assertEquals(true, shown.contains("林间小憩"));
        assertEquals(false, shown.contains("雨夜入眠"));
    }

    /** The playlist titles of the selected tab's list. */
    private static List<String> titles(OfficialPlayListActivity screen) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.vp);
        List<String> titles = new ArrayList<>();
        if (pager == null || pager.getAdapter() == null) {
            return titles;
        }
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        View root = page.getView();
        RecyclerView list = root == null ? null : root.findViewById(R.id.contentlist);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View title = holder == null ? null : holder.itemView.findViewById(R.id.tv_title);
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
