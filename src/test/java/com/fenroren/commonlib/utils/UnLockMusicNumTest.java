/*
 * Checks CommonUtils.getUnLockMusicNum on one fixed three-item list. With all three flags false,
 * it counts the two items that hold a VIP cell (funcType 2 and 41). Setting only the last flag
 * drops the funcType 41 item, leaving 1. Setting only the first or only the second flag brings the
 * count to 0.
 */
package com.fenroren.commonlib.utils;

import static org.junit.Assert.assertEquals;

import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The play list's "N tracks locked" bar counts the items a member without rights cannot play. */
@RunWith(RobolectricTestRunner.class)
public class UnLockMusicNumTest {

    /**
     * Builds a media item whose cells get ids 1, 2, 3, ... in order, each typed with the item's
     * funcType and marked VIP by its own flag. For example, item(2, false, true, false) has three
     * cells, and only cell id 2 is VIP.
     */
    private static CoMediaItem item(int funcType, boolean... vipCells) {
        CoMediaItem.Builder builder = new CoMediaItem.Builder().mediaId("m" + funcType).funcType(funcType);
        long id = 1;
        for (boolean vip : vipCells) {
            builder.addItem(new CellMediaItem.Builder().setId(id++).setType(funcType).setVip(vip).build());
        }
        return builder.build();
    }

    private final List<CoMediaItem> list = Arrays.asList(
            item(2, false, true, false),   // one VIP sound locks the mix
            item(41, true),                // baby music
            item(4, false));

    @Test
    public void itemsWithAVipSoundCountAndBabyRightsFreeBabyMusic() {
        assertEquals(2, CommonUtils.getUnLockMusicNum(list, false, false, false));
        assertEquals(1, CommonUtils.getUnLockMusicNum(list, false, false, true));
    }

    @Test
    public void vipOrSoundRightsLockNothing() {
        assertEquals(0, CommonUtils.getUnLockMusicNum(list, true, false, false));
        assertEquals(0, CommonUtils.getUnLockMusicNum(list, false, true, false));
    }
}
