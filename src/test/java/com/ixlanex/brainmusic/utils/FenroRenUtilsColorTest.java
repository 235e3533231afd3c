/*
 * Checks how FenroRenUtils.getColor blends three hex colours by play flags and volumes.
 */
package com.ixlanex.brainmusic.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mix's colour on the play list screens follows the sounds that play, by their volume. */
@RunWith(RobolectricTestRunner.class)
public class FenroRenUtilsColorTest {

    @Test
    public void onlyPlayingSoundsCountAndLouderOnesWeighMore() {
        // Sounds one and two play at 0.75 and 0.25: red 255 × 0.75 rounds to 191, blue 255 × 0.25
        // to 64, and the silent third adds nothing despite volume 1.
        int color = FenroRenUtils.getColor("#FF0000", "#0000FF", "#00FF00", true, true, false, 0.75f, 0.25f, 1f);
        assertEquals(Color.rgb(191, 0, 64), color);
    }

    @Test
    public void withNothingPlayingTheReadableColoursCountAlike() {
        // With no sound playing, the unparsable colour is skipped and the two readable ones weigh
        // equally: 255 / 2 = 127.5 rounds to 128.
        int color = FenroRenUtils.getColor("#FF0000", "not a colour", "#0000FF", false, false, false, 1f, 1f, 1f);
        assertEquals(Color.rgb(128, 0, 128), color);
    }
}
