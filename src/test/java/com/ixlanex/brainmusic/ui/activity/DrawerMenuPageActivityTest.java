/*
 * Opens the drawer-menu page screen with a menu code in its intent and checks that the pager lands
 * on that code's page, that the title shows its name, and that the page's list shows the expected
 * rows. setUp starts the shared list test support and stores a signed-in member built from the
 * stub server's seeded data. tearDown clears that process-wide user state so later tests start
 * signed out. The two helpers walk the current page's view tree to gather row titles, and the test
 * polls them until both rows are bound.
 */
package com.ixlanex.brainmusic.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.sleeplist.ListsTestSupport;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.priteza.fenroren.library.model.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

/** The content library drawer opens on the page its menu code names, and that page lists its content. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuPageActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        // a signed-in user (the favourites page, the drawer's first, lists only a signed-in user's)
        JsonObject seeded = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        Member member = new Member();
        member.setId(seeded.get("id").getAsInt());
        member.setToken(seeded.get("token").getAsString());
        // The member is saved under the "member" key. tearDown resets the user repository
        // afterwards so this sign-in does not carry over to other tests in the same process.
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
    }

    @After
    public void tearDown() {
        // the process-wide user state the saved member went into: signed out again
        UserInfoRepository.processUpdate(null, 0, false, false, false);
        UserInfoRepository.instance().setMemberStr(null);
    }

    /** The row titles of the lists inside the pager's current page. */
    private static List<String> currentPageTitles(ViewPager pager) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // A page whose fragment has no view yet gives back an empty list, so the wait in the test
        // keeps polling instead of failing.
        View page = pages.getItem(pager.getCurrentItem()).getView();
        List<String> titles = new ArrayList<>();
        if (page != null) {
            collect(page, titles);
        }
        return titles;
    }

    /**
     * Walks the tree depth first, and only RecyclerViews with the contentlist id add titles. A
     * position with no laid-out holder, for example one scrolled off screen, is skipped, so the
     * result can be shorter than the adapter's count.
     */
    private static void collect(View view, List<String> titles) {
        if (view instanceof RecyclerView && view.getId() == R.id.contentlist) {
            RecyclerView list = (RecyclerView) view;
            // The adapter null check sits in the loop condition, so a list with no adapter yet
            // adds nothing.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // The three title ids are tried in this order; the break keeps exactly one title
                // per row even when a row has more than one of them.
                for (int id : new int[]{R.id.title, R.id.tv_name, R.id.tv_title}) {
                    TextView title = holder == null ? null : holder.itemView.findViewById(id);
                    if (title != null) {
                        titles.add(title.getText().toString());
                        break;
                    }
                }
            }
        }
        // A matched RecyclerView is a ViewGroup too, so its item views are still walked, and any
        // nested contentlist list inside a row adds its own titles.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void theBreathingMenuOpensItsPageWithItsList() throws Exception {
        // as the breathing detail's "more" opens it: /activity/DrawerMenuPageActivity with menu.code 10016
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DrawerMenuPageActivity.class).putExtra("menu.code", 10016);
        DrawerMenuPageActivity screen = Robolectric.buildActivity(DrawerMenuPageActivity.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp);
        // The list loads asynchronously, so this polls until exactly two titles are collected
        // before anything is asserted.
        ListsTestSupport.waitFor(screen, () -> currentPageTitles(pager).size() == 2);

        // For this code the pager is expected on its eighth page, index 7.
        assertEquals(7, pager.getCurrentItem());
        assertEquals("呼吸练习", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("4-7-8 呼吸", "腹式呼吸"), currentPageTitles(pager));
    }
}
