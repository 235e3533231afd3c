/*
 * Runs FlowAdTemplate.loadMultipleFlowAdFillInList end to end on a Robolectric activity, with
 * ARouter initialised and no ad module serving ads. Each test sets the third-party ad switch
 * through ThirdPartyAdEnableUtil, builds an eight-item feed, and counts how often the slot factory
 * is called. Slots that were inserted are removed again when no ad arrives. A switched-off setting
 * stops any slot from being made, and a list that already holds its maximum of filled ads asks for
 * none. The listener gets false in each case.
 */
package com.fenroren.commonlib.ad.flowad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.AdType;
import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.IntervalAndMaxCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.impl.IntervalAndMaxCountProcessStrategy;
import com.fenroren.commonlib.ad.flowad.util.ThirdPartyAdEnableUtil;
import com.fenroren.commonlib.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed page asks for flow ads: the slots the processor puts in stay only when ads come.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowAdTemplateTest {

    private Activity activity;

    /**
     * This feed item's ad flag alone decides isFlowAdBean, and its name is what names prints.
     */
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
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setApp(app);
        ARouter.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<Item> feed(int count) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Item("c" + i, false));
        }
        return list;
    }

    /**
     * Joins the item names with single spaces, so list order can be compared as one string.
     */
    private static String names(List<Item> list) {
        StringBuilder sb = new StringBuilder();
        for (Item item : list) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(item.name);
        }
        return sb.toString();
    }

    @Test
    public void slotsWithNoAdServedAreDroppedAndTheFeedShowsOnlyContent() {
        // The switch is saved through the activity before the call, so the template sees ads as
        // enabled.
        ThirdPartyAdEnableUtil.saveThirdPartyAdAdEnable(activity, true);
        List<Item> list = feed(8);
        final int[] slotsMade = {0};
        final List<Object> result = new ArrayList<>();

        // no ad module serves ads here, as in a build without an ad platform
        FlowAdParams params = new FlowAdParams.Builder().setAdType(AdType.AD_KS).setMaxAdCount(3).build();
        // The input params (2, 3, 3) mean the first slot after 2 items, then one every 3, at most
        // 3. On 8 items the slots come after c1 and after c4. A third would fall after c7 at the
        // end of the list, so only two are made.
        FlowAdTemplate.newInstance().loadMultipleFlowAdFillInList(activity, params, true, list,
                new IntervalAndMaxCountAdInputParams(2, 3, 3), new IntervalAndMaxCountProcessStrategy(),
                () -> {
                    slotsMade[0]++;
                    return new Item("AD", true);
                },
                (isSuc, resultList) -> {
                    result.add(isSuc);
                    result.add(names(resultList));
                });
        // The result arrives through the main looper, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, slotsMade[0]);
        assertEquals(false, result.get(0));
        // Both AD placeholders are gone and the content keeps its order.
        assertEquals("c0 c1 c2 c3 c4 c5 c6 c7", result.get(1));
    }

    @Test
    public void withThirdPartyAdsOffNoSlotIsEverMade() {
        ThirdPartyAdEnableUtil.saveThirdPartyAdAdEnable(activity, false);
        List<Item> list = feed(8);
        final int[] slotsMade = {0};

        FlowAdParams params = new FlowAdParams.Builder().setAdType(AdType.AD_KS).setMaxAdCount(3).build();
        final List<Object> result = new ArrayList<>();
        FlowAdTemplate.newInstance().loadMultipleFlowAdFillInList(activity, params, true, list,
                new IntervalAndMaxCountAdInputParams(2, 3, 3), new IntervalAndMaxCountProcessStrategy(),
                () -> {
                    slotsMade[0]++;
                    return new Item("AD", true);
                },
                (isSuc, resultList) -> result.add(isSuc));

        // result is read with no looper idle, so with ads off the listener runs synchronously
        // within the call. The list stays at its 8 items.
        assertEquals(0, slotsMade[0]);
        assertFalse((Boolean) result.get(0));
        assertEquals(8, list.size());
    }

    @Test
    public void aListThatHoldsItsMaximumOfAdsAsksForNoMore() {
        ThirdPartyAdEnableUtil.saveThirdPartyAdAdEnable(activity, true);
        List<Item> list = feed(8);
        // Inserting at 2 and then at 6 puts ads after c1 and after c4, the places the interval
        // rule would choose.
        for (int at : new int[]{2, 6}) {
            Item shown = new Item("AD", true);
            // A FlowAdData with a type and a non-null object marks the slot as already filled.
            shown.setFlowAdData(new FlowAdData(AdType.AD_KS, null, new Object()));
            list.add(at, shown);
        }
        final int[] slotsMade = {0};
        final List<Object> result = new ArrayList<>();

        // setMaxAdCount(2) is reached by the two filled ads, even though the input params still
        // allow 3.
        FlowAdParams params = new FlowAdParams.Builder().setAdType(AdType.AD_KS).setMaxAdCount(2).build();
        FlowAdTemplate.newInstance().loadMultipleFlowAdFillInList(activity, params, true, list,
                new IntervalAndMaxCountAdInputParams(2, 3, 3), new IntervalAndMaxCountProcessStrategy(),
                () -> {
                    slotsMade[0]++;
                    return new Item("AD", true);
                },
                (isSuc, resultList) -> {
                    result.add(isSuc);
                    result.add(names(resultList));
                });

        assertEquals(0, slotsMade[0]);
        assertEquals(false, result.get(0));
        // The filled ads stay where they are, and the result is false because no new slot was
        // added.
        assertEquals("c0 c1 AD c2 c3 c4 AD c5 c6 c7", result.get(1));
    }
}
