// Stand-in for WeatherView (MatteoBattilana, not served): a view that lets rain drops fall at the set
// angle, rate and count while its animation runs; drops fade out over the fade-out time at the end of
// their life.
package xyz.matteobattilana.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import xyz.matteobattilana.library.Common.Constants;

/**
 * Drops are made lazily in onDraw, topped up to the particle count with random past birth times so
 * they start spread out. Each frame places a drop at its start x plus SPEED times its age along
 * the angle (0 falls straight down from the top edge), removes it once older than the life time,
 * and posts the next frame after 1000 / fps ms.
 */
public class WeatherView extends View {
    private static final float DROP_LENGTH = 40f;
    private static final float SPEED = 1.2f; // px per ms

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<long[]> drops = new ArrayList<>(); // start x, birth time
    private Constants.WeatherStatus weather;
    private Constants.OrientationStatus orientation;
    private int lifeTime = 1000;
    private int fadeOutTime = 0;
    private int particles = 0;
    private int fps = 40;
    private int angle = 0;
    private boolean running;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2f);
    }

    public WeatherView setWeather(Constants.WeatherStatus weather) {
        this.weather = weather;
        return this;
    }

    public WeatherView setCurrentLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
        return this;
    }

    public WeatherView setCurrentFadeOutTime(int fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
        return this;
    }

    public WeatherView setCurrentParticles(int particles) {
        this.particles = particles;
        return this;
    }

    public WeatherView setFPS(int fps) {
        this.fps = fps;
        return this;
    }

    public WeatherView setCurrentAngle(int angle) {
        this.angle = angle;
        return this;
    }

    public WeatherView setOrientationMode(Constants.OrientationStatus orientation) {
        this.orientation = orientation;
        return this;
    }

    public void startAnimation() {
        running = weather != null;
        drops.clear();
        invalidate();
    }

    public void stopAnimation() {
        running = false;
        drops.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        int width = Math.max(getWidth(), 1);
        while (drops.size() < particles) {
            drops.add(new long[]{random.nextInt(width), now - random.nextInt(Math.max(lifeTime, 1))});
        }
        double rad = Math.toRadians(angle);
        float dx = (float) Math.sin(rad), dy = (float) Math.cos(rad);
        for (int i = drops.size() - 1; i >= 0; i--) {
            long[] drop = drops.get(i);
            long age = now - drop[1];
            if (age > lifeTime) {
                drops.remove(i);
                continue;
            }
            long left = lifeTime - age;
            paint.setAlpha(fadeOutTime > 0 && left < fadeOutTime ? (int) (255 * left / fadeOutTime) : 255);
            float x = drop[0] + dx * SPEED * age, y = dy * SPEED * age;
            canvas.drawLine(x, y, x + dx * DROP_LENGTH, y + dy * DROP_LENGTH, paint);
        }
        postInvalidateDelayed(1000 / Math.max(fps, 1));
    }
}
