/*
 * Themes the splash screen's root layout and three images for dark or light mode through one
 * static helper, and exposes a LiveData Boolean that observers can watch. The helper needs no
 * ViewModel instance, so callers can use it directly.
 */
package com.ixlanex.brainmusic.viewmodel;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlanex.brainmusic.R;

public class SplashViewModel extends ViewModel {
    /**
     * Starts with no value until something posts or sets one, so observers get nothing before
     * then.
     */
    public MutableLiveData<Boolean> darkModel = new MutableLiveData<>();

    public SplashViewModel() {

    }

    public static void setSplashNormalView(boolean isDarkModel, View mainLayout, ImageView buttomCat, ImageView middleText, ImageView mBackground) {
        // If any one view is missing, nothing is changed, so the screen is never left half-themed.
        if (mBackground == null || buttomCat == null || middleText == null || mainLayout == null) {
            return;
        }
        // Dark mode uses a fixed hex background colour, while light mode uses plain white.
        if (isDarkModel) {
            mainLayout.setBackgroundColor(Color.parseColor("#18181C"));
            mBackground.setImageResource(R.mipmap.ic_splashscreen_background_dark);
            buttomCat.setImageResource(R.mipmap.ic_splashscreen_buttom_cat_dark);
            middleText.setImageResource(R.mipmap.ic_splashscreen_middle_text_cn_dark);
        } else {
            mainLayout.setBackgroundColor(Color.WHITE);
            mBackground.setImageResource(R.mipmap.ic_splashscreen_background_light);
            buttomCat.setImageResource(R.mipmap.ic_splashscreen_buttom_cat_light);
            middleText.setImageResource(R.mipmap.ic_splashscreen_middle_text_cn_light);
        }
    }

}
