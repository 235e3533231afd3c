/*
 * Dialog-themed host activity that shows one of two prompts chosen by the "show.type" intent
 * extra. With TYPE_JOIN_VIP it shows a tip dialog offering the VIP pay screen. Any other value,
 * including an absent extra, shows the app update dialog fragment. Each button handler in both
 * dialogs ends by calling finish(), so the transparent host closes along with the prompt.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.view.TextTipDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.dialog.AppUpdateDialogFragment;

public class AppUpdateActivity extends BaseActivity {

    /**
     * Possible values of the "show.type" extra. Only TYPE_JOIN_VIP is compared, and every other
     * value falls through to the update dialog.
     */
    public static final int TYPE_UPDATE  =  3001;
    public static final int TYPE_JOIN_VIP  =  3002;

    private int showType;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_update_app;
    }

    @Override
    protected int initTheme() {
        return R.style.AppTheme_Day_BGDialog;
    }

    @Override
    protected int darkTheme() {
        return R.style.AppTheme_Dark_BGDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent or 0, showType keeps its default of 0, which selects the update
        // dialog.
        if (getIntent()!=null&&getIntent().getIntExtra("show.type",0)!=0) {
            showType = getIntent().getIntExtra("show.type", 0);
        }
        // From API 28, lets the window draw into the display cutout and lay out behind the system
        // bars, so the dialog backdrop can cover the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            final Window window = getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (showType!=TYPE_JOIN_VIP){
            AppUpdateDialogFragment updateFragment = new AppUpdateDialogFragment(this);
            updateFragment.setClickListener(new AppUpdateDialogFragment.ClickListener() {
                @Override
                public void clickType(int type) {
                    // Whatever button type is reported, the host closes.
                    finish();
                }
            });
            updateFragment.show();
        }else {
            TextTipDialog dialog = new TextTipDialog();
            Bundle bundle = new Bundle();
            bundle.putString("TIP_TITLE","开会员可享用专属模式");
            bundle.putString("TIP_SURE_TEXT","开通会员");
            bundle.putString("TIP_CANCEL_TEXT","算了");
            dialog.setArguments(bundle);
            dialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                @Override
                public void cancel() {
                    finish();
                }
                @Override
                public void sure() {
                    // Opens the pay screen with a push-up animation, passing this activity as
                    // context, then finishes so the host does not stay beneath it.
                    ARouter.getInstance().build("/pay/fullPayActivity").withTransition(R.anim.push_up_in,R.anim.anim_activity_no_anim).navigation(AppUpdateActivity.this);
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(),"join.vip.tip");
        }
    }
}
