// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): fades the float in.
package com.lzf.easyfloat.anim;

import android.view.View;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;

public class DefaultAnimator implements OnFloatAnimator {
    @Override
    public void enterAnim(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300).start();
    }
}
