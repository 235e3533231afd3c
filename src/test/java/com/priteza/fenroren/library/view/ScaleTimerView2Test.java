package com.priteza.fenroren.library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The library's pie timer with its colours fixed in code, drawn with its default blend mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// drawn pixels need Robolectric's native graphics, a sandbox of its own: without the app's Application, which
// loads the app's native library, that a JVM loads in one sandbox only
@Config(application = Application.class)
public class ScaleTimerView2Test {

    private static int shown(ScaleTimerView2 view, int x, int y) {
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown.getPixel(x, y);
    }

    // Half the progress shows as a wedge over the right half, from the top clockwise; back at 0 it is gone.
    @Test
    public void theProgressShowsAsAWedge() {
        ScaleTimerView2 view = new ScaleTimerView2(RuntimeEnvironment.getApplication());
        view.setMax(100);
        view.layout(0, 0, 100, 100);
        view.setProgress(50);
        assertNotEquals(shown(view, 25, 50), shown(view, 75, 50));
        view.setProgress(0);
        assertEquals(shown(view, 25, 50), shown(view, 75, 50));
    }
}
