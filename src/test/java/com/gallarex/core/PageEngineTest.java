/*
 * Checks a paging engine that fills a RecyclerView inside a SmartRefreshLayout, in a Robolectric
 * activity built fresh for each test. `guides` builds the engine through
 * `RefreshUtil.initPageAndRecycleView` from four holders: a per-page request, a row adapter, the
 * two views and a book of page size 2 starting at page 0. Each test calls `refresh` or `next`,
 * then lets `ListsTestSupport.waitFor` run the screen until a condition holds before asserting.
 * `setUp` must run before `guides`, because the view client hands out views from the binding that
 * `setUp` inflates.
 */
package com.gallarex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.ListRespone;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.ListsTestSupport;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.gallarex.core.base.adapter.TypeSupportAdaper;
import com.gallarex.core.base.client.IRefreshViewClient;
import com.gallarex.core.base.page.PageSupport;
import com.gallarex.core.base.page.RefreshUtil;
import com.gallarex.core.databinding.LayoutRecycleViewBinding;
import com.gallarex.core.databinding.Title2LayoutBinding;
import com.gallarex.core.itf.page.Book;
import com.gallarex.core.itf.page.IPageEngine;
import com.gallarex.core.itf.page.ISource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;

/** gallarex core's page engine on a list of the stand-in server: first page, more, end, refresh, empty. */
@RunWith(RobolectricTestRunner.class)
public class PageEngineTest {

    private FragmentActivity screen;
    /**
     * Re-inflated in every `setUp`, so each engine gets its own recycler and refresh layout.
     */
    private LayoutRecycleViewBinding list;

    @Before
    public void setUp() throws Exception {
        // Called first, before the activity exists and before any engine sends a request.
        ListsTestSupport.start();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = LayoutRecycleViewBinding.inflate(screen.getLayoutInflater());
        // Attaches the inflated root to the activity, so the recycler lives in a shown layout and
        // can lay out rows.
        screen.setContentView(list.getRoot());
    }

    /** The sleep guides of a category, two to a page as the book asks: the pages add up until one comes back short. */
    private IPageEngine<GuideInfo> guides(long category) {
        // The engine also sets the adapter on `idRecyclerView2`: the test later reads that adapter
        // back from the recycler, not from the engine.
        return RefreshUtil.initPageAndRecycleView(new RefreshUtil.EasyCall<GuideInfo>() {
            @Override
            public Function1<Integer, Observable<ListRespone<GuideInfo>>> holderObservable() {
                // Maps the page number the engine asks for to a guides request for this category.
                return page -> ExtensionCoreMethod.asListResponeObservable2(
                        CoHttp.api(SleepListApi.class).guides(page, category), null);
            }

            @Override
            public Function1<ISource<GuideInfo>, RecyclerView.Adapter<?>> hodlerAdapter() {
                return source -> ExtensionCoreMethod.adapter(source, Title2LayoutBinding.class,
                        (binding, position) -> null,
                        (binding, guide, position) -> {
                            // Each row exposes its guide's `musicdesc` as its content description;
                            // the test reads items through the adapter instead.
                            binding.getRoot().setContentDescription(guide.getMusicdesc());
                            return null;
                        });
            }

            @Override
            public IRefreshViewClient holderRefreshViewClient() {
                return new IRefreshViewClient() {
                    @Override
                    public RecyclerView recycleView() {
                        return list.idRecyclerView2;
                    }

                    @Override
                    public SmartRefreshLayout refreshView() {
                        return list.idSmartRefreshLayout;
                    }
                };
            }

            @Override
            public Book holderBook() {
                return new Book() {
                    @Override
                    public int pageSize() {
                        return 2;
                    }

                    @Override
                    public int thisStartPage() {
                        // Pages count from 0, so `refresh` asks for page 0 and the first `next`
                        // asks for page 1.
                        return 0;
                    }
                };
            }
        });
    }

    @Test
    public void pagesLoadMoreToTheEndAndRefreshStartsOver() throws Exception {
        IPageEngine<GuideInfo> engine = guides(1);
        // Read once, after the engine is built; the same adapter instance must then show every
        // later change.
        RecyclerView.Adapter<?> adapter = list.idRecyclerView2.getAdapter();

        engine.refresh();
        ListsTestSupport.waitFor(screen, () -> adapter.getItemCount() > 0);
        // the category's guides (the seed has 5 in category 1; the server sends them as one page)
        int all = adapter.getItemCount();
        assertEquals("放松入睡", ((TypeSupportAdaper<GuideInfo>) adapter).get(0).getMusicdesc());
        assertFalse("a full page is not the end", engine.isEnd());

        // the next page comes back empty: that is the end, and no more is asked for
        engine.next();
        // The test waits on `isEnd` rather than on the count, because an empty page leaves the
        // count unchanged.
        ListsTestSupport.waitFor(screen, engine::isEnd);
        assertEquals(all, adapter.getItemCount());
        // This is checked at once with no wait: a `next` after the end must add nothing.
        engine.next();
        assertEquals(all, adapter.getItemCount());

        // a refresh starts from the first page again: the rows are replaced, not added
        engine.refresh();
        // Waiting for `isEnd` to turn false shows that the refresh cleared the end flag.
        ListsTestSupport.waitFor(screen, () -> !engine.isEnd());
        assertEquals(all, adapter.getItemCount());
        // If pages were appended, five rows would become ten; equal counts here and in `realData`
        // mean they were replaced.
        assertEquals(all, engine.realData().size());
    }

    @Test
    public void aCategoryWithoutGuidesIsEmpty() throws Exception {
        IPageEngine<GuideInfo> engine = guides(999);
        engine.refresh();
        // The state is read through a cast to `PageSupport`; the test waits until a value exists
        // and is no longer loading.
        ListsTestSupport.waitFor(screen, () -> ((PageSupport<?, ?>) engine).getState().getValue() != null
                && ((PageSupport<?, ?>) engine).getState().getValue() != PageSupport.STATE_LOADING);
        // The `int` cast unboxes the state, so the `long` overload of `assertEquals` compares it
        // with the constant.
        assertEquals(PageSupport.STATE_EMPTY, (int) ((PageSupport<?, ?>) engine).getState().getValue());
        assertTrue(engine.isEnd());
        assertEquals(0, list.idRecyclerView2.getAdapter().getItemCount());
    }
}
