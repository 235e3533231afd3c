/*
 * Shows a centered, transparent-backed warning dialog that asks the user to whitelist the app or
 * lock it in recent tasks. One button opens BackPermissionActivity and the other simply closes the
 * dialog. Showing it also resets a shared-preference flag. Its fields are filled by the matching
 * ViewBinder.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;

public class SleepKillPermissionDialog extends FullScreenDialog {
    @Bind(R.id.tv_sign_out)
    TextView tvSignOut;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    public SleepKillPermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent because setContentView below attaches it.
        View view = View.inflate(getContext(), R.layout.dialog_permission, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        setContentView(view);
        // Binding has to follow setContentView; before that, the bound ids cannot be found.
        ButterKnife.bind(this);

        tvCancel.setText("我知道了");
        tvSignOut.setText("马上设置");
        tvDesc.setText("检测到小睡眠被异常关闭，" +
                "为了睡眠记录能够正常进行，" +
                "请在耗电白名单中添加小睡眠或在应用任务中锁定小睡眠。");
        tvTitle.setText("异常提醒");
    }

    @OnClick(R.id.tv_cancel)
    public void onClickClose(){
        dismiss();
    }

    @OnClick(R.id.tv_sign_out)
    public void onClickGoSetting(){
        // Opens the permission screen first and then dismisses, so the dialog does not stay behind
        // the new activity.
        getContext().startActivity(new Intent(getContext(), BackPermissionActivity.class));
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Every display writes false to "last.sleep.detect.no.finish". This happens even if the
        // user never taps a button.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("last.sleep.detect.no.finish", false).apply();
    }

}
