/*
 * Centered dialog that shows a rounded image and offers two actions. The tv_qg1 text opens
 * NewVipJoinActivity and then dismisses; the close image just dismisses. onCreate styles the
 * window, binds views through ClearAdDialog$$ViewBinder, forces the image background visible and
 * loads a bundled image with Glide.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;

public class ClearAdDialog extends FullScreenDialog {

    SDRoundImageView imgHead;
    TextView tvGoodsTitle;
    TextView tvDesc;
    TextView tvQg1;
    MyImageView imgClose;
    RoundCornerRelativeLayout imgHeadBg;

    public ClearAdDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(getContext(), R.layout.dialog_clear_ad_dialog, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        try{
            // Drawing system bar backgrounds and clearing translucent status lets the window's own
            // status bar colour show on Lollipop and later. Any exception here is swallowed and
            // setup continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }catch (Exception e){
            // window flags are optional; ignore failures
        }

        setContentView(root);
        ButterKnife.bind(this);
        imgHeadBg.setVisibility(View.VISIBLE);
        imgHead.setCurrMode(2);
        imgHead.setModeRound(1);
        // getDimensionPixelSize turns the dimen into whole pixels, rounding, and gives at least 1
        // for a non-zero value.
        imgHead.setCurrRadius(getContext().getResources().getDimensionPixelSize(R.dimen.dimen10px));
        Glide.with(getContext()).load(R.mipmap.fenroren_windows_img_success).into(imgHead);
    }

    /**
     * Starts the activity with the dialog's context before dismissing; only the tv_qg1 tap does
     * this.
     */
    public void onViewClickedJoin() {
        getContext().startActivity(new Intent(getContext(), NewVipJoinActivity.class));
        dismiss();
    }

    public void onViewClicked() {
        dismiss();
    }
}
