/*
 * Exercises FlowAdDataProcessor.addFlowAdPlaceholderInDataList directly, with no ad loading. Each
 * test builds a feed of plain Items and passes input params with their matching strategy and the
 * NEW_SLOT factory. It then reads both the ProcessResult and the list, which is changed in place.
 * The tests cover the interval rule, the max-count and end-of-list limits, a second pass over an
 * appended page that holds filled slots and an ignored header, the off switch, the no-interval
 * strategy, and appending a slot at the end.
 */
package com.fenroren.commonlib.ad.flowad.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenroren.commonlib.ad.AdType;
import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.model.IIgnoreBean;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.IntervalAndMaxCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.NoIntervalLimitCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.IFlowAdDataProcessStrategy.ProcessResult;
import com.fenroren.commonlib.ad.flowad.strategy.impl.AddInLastProcessorStrategy;
import com.fenroren.commonlib.ad.flowad.strategy.impl.IntervalAndMaxCountProcessStrategy;
import com.fenroren.commonlib.ad.flowad.strategy.impl.NoIntervalLimitCountProcessStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed-ad processor puts ad slots into a feed list by the chosen strategy's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowAdDataProcessorTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own processor.
     */
    private final FlowAdDataProcessor processor = new FlowAdDataProcessor();

    /** A feed item: content, an ad slot, or a header the ad rules ignore. */
    static class Item extends BaseFlowAdBean {
        final String name;
        final boolean ad;

        Item(String name, boolean ad) {
            this.name = name;
            this.ad = ad;
        }

        @Override
        public boolean isFlowAdBean() {
            return ad;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Header implements IIgnoreBean, so the interval counting skips it. With a header in front,
     * the first slot still comes after c1.
     */
    static class Header extends Item implements IIgnoreBean {
        Header() {
            super("header", false);
        }
    }

    private static List<Item> feed(int count) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Item("c" + i, false));
        }
        return list;
    }

    /**
     * Each call makes a new, unfilled AD slot.
     */
    private static final OnNeedInsertAdBeanCallback<Item> NEW_SLOT = () -> new Item("AD", true);

    private static String names(List<Item> list) {
        StringBuilder sb = new StringBuilder();
        for (Item item : list) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(item.name);
        }
        return sb.toString();
    }

    @Test
    public void intervalAndMaxCountPutsSlotsAfterStartThenEveryInterval() {
        List<Item> list = feed(12);

        // (2, 3, 3) on 12 items gives 2 items, a slot, then a slot after every 3 items until there
        // are 3 slots, so the list grows from 12 to 15.
        ProcessResult<Item> result = processor.addFlowAdPlaceholderInDataList(true, list,
                new IntervalAndMaxCountAdInputParams(2, 3, 3), new IntervalAndMaxCountProcessStrategy(), NEW_SLOT);

        assertTrue(result.isAddAd());
        // The result list is the same object passed in, so callers may keep using their own
        // reference.
        assertSame(list, result.getResultList());
        assertEquals("c0 c1 AD c2 c3 c4 AD c5 c6 c7 AD c8 c9 c10 c11", names(list));
    }

    @Test
    public void intervalAndMaxCountStopsAtMaxCountAndAtTheEndOfTheList() {
        List<Item> longFeed = feed(30);
        // (2, 3, 2) caps the count at two slots, so 30 items grow only to 32, with slots after c1
        // and c4.
        processor.addFlowAdPlaceholderInDataList(true, longFeed,
                new IntervalAndMaxCountAdInputParams(2, 3, 2), new IntervalAndMaxCountProcessStrategy(), NEW_SLOT);
        assertEquals("c0 c1 AD c2 c3 c4 AD c5", names(longFeed.subList(0, 8)));
        assertEquals(32, longFeed.size());

        // the second slot would come after the last item: it is left out
        List<Item> shortFeed = feed(5);
        processor.addFlowAdPlaceholderInDataList(true, shortFeed,
                new IntervalAndMaxCountAdInputParams(2, 3, 3), new IntervalAndMaxCountProcessStrategy(), NEW_SLOT);
        // With 5 items the first slot goes after c1. The next would follow c4, the last item, so
        // it is not added.
        assertEquals("c0 c1 AD c2 c3 c4", names(shortFeed));
    }

    @Test
    public void nextPageKeepsFilledSlotsAndCountsOnlyContent() {
        List<Item> list = new ArrayList<>();
        list.add(new Header());
        list.addAll(feed(6));
        IntervalAndMaxCountAdInputParams params = new IntervalAndMaxCountAdInputParams(2, 3, 3);
        processor.addFlowAdPlaceholderInDataList(true, list, params, new IntervalAndMaxCountProcessStrategy(), NEW_SLOT);
        assertEquals("header c0 c1 AD c2 c3 c4 AD c5", names(list));
        // both slots got their ads
        list.get(3).setFlowAdData(new FlowAdData(AdType.AD_KS, null, new Object()));
        list.get(7).setFlowAdData(new FlowAdData(AdType.AD_KS, null, new Object()));

        // the next page is appended and the list goes through again
        for (int i = 6; i < 10; i++) {
            list.add(new Item("c" + i, false));
        }
        // The second pass keeps both filled slots in place and adds a third after c7, since c5, c6
        // and c7 follow the second slot. isAddAd is true because a new slot was added, and the
        // total stays within the max of 3.
        ProcessResult<Item> result = processor.addFlowAdPlaceholderInDataList(true, list, params,
                new IntervalAndMaxCountProcessStrategy(), NEW_SLOT);

        assertTrue(result.isAddAd());
        assertEquals("header c0 c1 AD c2 c3 c4 AD c5 c6 c7 AD c8 c9", names(list));
        assertTrue(list.get(3).getFlowAdData() != null);
        assertTrue(list.get(7).getFlowAdData() != null);
        // Index 11 is the new slot, and it has no ad data yet.
        assertEquals(null, list.get(11).getFlowAdData());
    }

    @Test
    public void withoutFlowAdTheListStaysAsItIs() {
        List<Item> list = feed(10);

        // false as the first argument leaves the list untouched and gives isAddAd false, even with
        // valid params.
        ProcessResult<Item> result = processor.addFlowAdPlaceholderInDataList(false, list,
                new IntervalAndMaxCountAdInputParams(2, 3, 3), new IntervalAndMaxCountProcessStrategy(), NEW_SLOT);

        assertFalse(result.isAddAd());
        assertEquals(10, list.size());
    }

    @Test
    public void noIntervalLimitPutsTheSlotAfterStartLocationItems() {
        List<Item> list = feed(4);
        // The test expects a single slot, placed after the first 2 items.
        ProcessResult<Item> result = processor.addFlowAdPlaceholderInDataList(true, list,
                new NoIntervalLimitCountAdInputParams(2, 1), new NoIntervalLimitCountProcessStrategy(), NEW_SLOT);
        assertTrue(result.isAddAd());
        assertEquals("c0 c1 AD c2 c3", names(list));

        // fewer items than the start location: no slot
        List<Item> shortList = feed(1);
        // One item never reaches the start location of 2, so no slot is added and isAddAd is
        // false.
        result = processor.addFlowAdPlaceholderInDataList(true, shortList,
                new NoIntervalLimitCountAdInputParams(2, 1), new NoIntervalLimitCountProcessStrategy(), NEW_SLOT);
        assertFalse(result.isAddAd());
        assertEquals("c0", names(shortList));
    }

    @Test
    public void addInLastAppendsOneSlotEvenToAnEmptyList() {
        List<Item> list = new ArrayList<>();
        // AddInLastProcessorStrategy appends one slot regardless of the list's length, even to an
        // empty list, and reports true.
        ProcessResult<Item> result = processor.addFlowAdPlaceholderInDataList(true, list,
                new NoIntervalLimitCountAdInputParams(2, 1), new AddInLastProcessorStrategy<>(), NEW_SLOT);
        assertTrue(result.isAddAd());
        assertEquals("AD", names(list));
    }
}
