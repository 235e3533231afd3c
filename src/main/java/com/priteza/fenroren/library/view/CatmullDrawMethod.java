/*
 * preparePoints builds the curve once into a stored path and records the height as the bottom
 * line. drawPoints then strokes that path and, for the filled form, closes a copy of it along the
 * bottom. preparePoints must run with the same points before drawPoints, because the fill uses the
 * first and last x of the list passed to drawPoints.
 */
package com.priteza.fenroren.library.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Draws the points as a smooth Catmull-Rom curve (as cubic Bezier segments). preparePoints takes the
 * view's height and width; drawn filled, the area under the curve is closed down to the bottom.
 */
public class CatmullDrawMethod implements IDrawMethod {

    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bottom;

    public CatmullDrawMethod() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x33FFFFFF);
    }

    @Override
    public void preparePoints(List<PointF> points, float height, float width) {
        bottom = height;
        path.reset();
        // With no points the path stays empty; a single point gives only a move and no visible
        // segment.
        if (points == null || points.isEmpty()) {
            return;
        }
        path.moveTo(points.get(0).x, points.get(0).y);
        // Neighbours past the ends are clamped to the end points. Example: for (0,0), (60,30),
        // (120,0), the first segment's control points are (10,5) and (40,30), from p1 + (p2 -
        // p0)/6 and p2 - (p3 - p1)/6.
        for (int i = 0; i < points.size() - 1; i++) {
            PointF p0 = points.get(Math.max(i - 1, 0));
            PointF p1 = points.get(i);
            PointF p2 = points.get(i + 1);
            PointF p3 = points.get(Math.min(i + 2, points.size() - 1));
            path.cubicTo(p1.x + (p2.x - p0.x) / 6f, p1.y + (p2.y - p0.y) / 6f,
                    p2.x - (p3.x - p1.x) / 6f, p2.y - (p3.y - p1.y) / 6f,
                    p2.x, p2.y);
        }
    }

    @Override
    public void drawPoints(Canvas canvas, List<PointF> points, boolean forDrawAnalog) {
        if (points == null || points.isEmpty()) {
            return;
        }
        if (forDrawAnalog) {
            // Works on a copy, so closing the fill leaves the stroked line open.
            Path fill = new Path(path);
            fill.lineTo(points.get(points.size() - 1).x, bottom);
            fill.lineTo(points.get(0).x, bottom);
            fill.close();
            canvas.drawPath(fill, fillPaint);
        }
        canvas.drawPath(path, linePaint);
    }
}
