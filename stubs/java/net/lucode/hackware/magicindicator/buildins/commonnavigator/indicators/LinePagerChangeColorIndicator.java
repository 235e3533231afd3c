// Stand-in for MagicIndicator (hackware1993 fork, not served): the line indicator whose colour
// changes from page to page with the colour list.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

public class LinePagerChangeColorIndicator extends LinePagerIndicator {
    public LinePagerChangeColorIndicator(Context context) {
        super(context);
    }
}
