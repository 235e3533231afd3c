// Stand-in for WeatherView's constants (MatteoBattilana WeatherView, not served): the weather and
// orientation settings the app passes.
package xyz.matteobattilana.library.Common;

public class Constants {

    public enum WeatherStatus {
        RAIN
    }

    public enum OrientationStatus {
        DISABLE
    }
}
