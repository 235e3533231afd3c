// Stand-in for the kris520 APNG library (not served): playback events.
package com.kris520.apngdrawable;

public interface ApngPlayListener {
    void onAnimationStart(ApngDrawable drawable);

    void onAnimationEnd(ApngDrawable drawable);

    void onAnimationRepeat(ApngDrawable drawable);
}
