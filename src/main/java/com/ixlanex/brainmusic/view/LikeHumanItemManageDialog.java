/*
 * Shows a centered menu with set-top and delete actions for the entry at the constructor's
 * position, with the given name as its title. onCreate inflates the item menu layout, sets window
 * flags, binds the views and fills the title. Each tap passes the position to the listener when
 * there is one, and every tap dismisses the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;

public class LikeHumanItemManageDialog extends FullScreenDialog {

    /**
     * Reported as is to the listener; the dialog does no range check on it.
     */
    private int position;
    private String name;
    /**
     * When null, a tap on either row only closes the dialog.
     */
    private OnClickManageItemListener onClickManageItemListener;

    public LikeHumanItemManageDialog(Context context, int position, String name, OnClickManageItemListener onClickManageItemListener) {
        super(context);
        this.position = position;
        this.name = name;
        this.onClickManageItemListener = onClickManageItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_like_human_item_menu, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // The API level checks guard each flag call, and a thrown exception is ignored so that
        // setContentView still runs.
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
        // tvTitle is set only by bind, so this line must stay after it.
        tvTitle.setText(name);
    }

    LinearLayout layoutSetTop;
    LinearLayout layoutDelete;
    RelativeLayout dialogBg;
    TextView tvTitle;

    /**
     * A tap on delete calls onClickDelete(position), a tap on set top calls
     * onClickSetTop(position), and a background tap calls nothing. After the switch, every path
     * dismisses the dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bg:
                break;
            case R.id.layout_delete:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickDelete(position);
                }
                break;

            case R.id.layout_set_top:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickSetTop(position);
                }
                break;

        }
        dismiss();
    }

    public interface OnClickManageItemListener {
        void onClickSetTop(int position);

        void onClickDelete(int position);
    }
}
