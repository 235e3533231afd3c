/*
 * Shows a centered full-screen dialog that offers to copy an account name to the clipboard.
 * onCreate inflates the layout, styles the window, and then binds the view fields and click
 * handlers through ButterKnife. Every bound click ends by dismissing the dialog.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.utils.ClipboardUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class JoinWechatDialog extends FullScreenDialog {

    public JoinWechatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_join_wechat, null);
        Window window = getWindow();
        // A transparent window background leaves only the inflated layout visible, not a default
        // dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // Each flag call is limited by version: drawing system bar backgrounds needs API 21 and
        // the translucent status flag needs API 19. Any exception here is ignored so the dialog
        // still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
        // Binding must follow setContentView, because the binder looks the ids up in the dialog's
        // content.
        setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * Assigned during bind and set back to null by unbind.
     */
    MyImageView imgClose;
    MyImageView imgIcon;
    TextView tvGoodsTitle;
    TextView tvCopyWechat;

    /**
     * The copy text puts the account string on the clipboard and shows a toast. The close icon
     * matches no case, and both paths then dismiss.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_wechat:
                ClipboardUtils.copy(getContext(), "example_wechat_account");
                Utils.showToast(getContext(), R.string.str_tips_copy_wechat_official_account);
                break;
        }
        dismiss();
    }
}
