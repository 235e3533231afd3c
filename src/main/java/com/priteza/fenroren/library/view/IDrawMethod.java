/*
 * Contract for drawing a list of points: preparePoints takes the list with two float values, and
 * drawPoints renders it onto a Canvas.
 */
package com.priteza.fenroren.library.view;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.List;

public interface IDrawMethod {
    void preparePoints(List<PointF> points, float sx, float sy);
    void drawPoints(Canvas canvas, List<PointF> points, boolean forDrawAnalog);
}
