/*
 * Shows a centered intro card for the alarm feature that closes when either the commit text or the
 * tips row is tapped. onCreate sets a transparent background and an animation, adjusts the system
 * bar flags, sets the layout, binds the views and registers the dialog with the OttoBus singleton.
 * Clicks reach onViewClicked through the generated binder.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class NewAlarmIntroVersion4Dialog extends FullScreenDialog {


    MyImageView imgUserAvatar;
    TextView tvCommit;
    LinearLayout layoutTipsFirstClickItem;


    public NewAlarmIntroVersion4Dialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_version4_new_alarm_intro, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // Exceptions from the flag changes are swallowed, so the layout is still set and bound.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
        setContentView(view);
        ButterKnife.bind(this);
        // Registration happens on every onCreate, after the views are bound.
        OttoBus.getInstance().register(this);
    }


    /**
     * Both handled ids only dismiss the dialog. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tips_first_click_item:
            case R.id.tv_commit:
                dismiss();
                break;
        }
    }

}
