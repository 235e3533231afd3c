// Stand-in for WeatherView (MatteoBattilana, not served): the view the layout holds; the code only
// keeps a reference to it, so it draws nothing.
package xyz.matteobattilana.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WeatherView extends View {
    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
