/*
 * Shows a centered two-action menu (set top and delete) for the entry at the position given to the
 * constructor, titled with the given name. onCreate inflates the item menu layout, adjusts window
 * flags, binds the views and then sets the title. onViewClicked reports the position to the
 * listener and closes the dialog on every tap.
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

public class LikeCoaxItemManageDialog extends FullScreenDialog {

    /**
     * Handed unchanged to whichever callback the tapped row triggers.
     */
    private int position;
    private String name;
    /**
     * Null is allowed; taps then only dismiss the dialog.
     */
    private OnClickManageItemListener onClickManageItemListener;

    public LikeCoaxItemManageDialog(Context context, int position, String name, OnClickManageItemListener onClickManageItemListener) {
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
        // Each flag call is limited to the API level that introduced it, and any exception is
        // dropped so the content is still set.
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
        // Runs after bind, because tvTitle is assigned there; a null name shows an empty title.
        tvTitle.setText(name);
    }

    LinearLayout layoutSetTop;
    LinearLayout layoutDelete;
    RelativeLayout dialogBg;
    TextView tvTitle;

    /**
     * The delete and set-top ids call their callback with the stored position first, and the
     * background id calls nothing. dismiss follows in every case.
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
