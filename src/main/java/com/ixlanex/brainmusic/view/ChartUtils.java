package com.ixlanex.brainmusic.view;

import android.graphics.PointF;

/**
 * Circle geometry for the ring seek bars. Angles are in degrees as the canvas draws arcs: 0 at
 * three o'clock, growing clockwise (y points down), so -90 is twelve o'clock.
 */
public class ChartUtils {

    /**
     * The point on the circle around (centreX, centreY) with this radius at the angle
     * startAngle + sweepAngle, i.e. where an arc from startAngle sweeping sweepAngle ends.
     */
    public static PointF calcArcEndPointXY(float centreX, float centreY, float radius, float sweepAngle, float startAngle) {
        double angle = Math.toRadians(startAngle + sweepAngle);
        return new PointF((float) (centreX + radius * Math.cos(angle)), (float) (centreY + radius * Math.sin(angle)));
    }

    /**
     * The angle (0 to under 360) of the point (x, y) seen from the centre of a view whose circle
     * has this radius and sits in its top-left corner square, centre (radius, radius).
     */
    public static double calSweep(int x, int y, int radius) {
        double angle = Math.toDegrees(Math.atan2(y - radius, x - radius));
        return angle < 0 ? angle + 360 : angle;
    }
}
