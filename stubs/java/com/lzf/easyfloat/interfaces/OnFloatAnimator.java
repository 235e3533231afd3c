// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): the float's show animation.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnFloatAnimator {
    void enterAnim(View view);
}
