/*
 * Shows a centered menu of actions (share, set top, rename, add to play list and delete) for one
 * list entry. The entry is identified by the position and titled with the name given to the
 * constructor. onCreate sets up the window, binds the views through ButterKnife and then sets the
 * title. Each tap reports the stored position to the caller's listener, and every tap closes the
 * dialog.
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

public class LikeBrainManageDialog extends FullScreenDialog {

    /**
     * Passed back unchanged to every listener callback; the dialog itself never reads or checks
     * it.
     */
    private int position;
    private String name;
    /**
     * May be null; taps then only dismiss the dialog.
     */
    private OnClickManageItemListener onClickManageItemListener;

    public LikeBrainManageDialog(Context context, int position, String name, OnClickManageItemListener onClickManageItemListener) {
        super(context);
        this.position = position;
        this.name = name;
        this.onClickManageItemListener = onClickManageItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_like_brain_manage, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Version checks keep each flag call to API levels that define it, and exceptions here are
        // swallowed so setup continues.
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
        // Must run after bind, because tvBrainTitle is null until then; a null name leaves the
        // title empty.
        tvBrainTitle.setText(name);
    }

    TextView tvBrainTitle;
    LinearLayout layoutShare;
    LinearLayout layoutSetTop;
    LinearLayout layoutRename;
    LinearLayout layoutAddToPlayList;
    LinearLayout layoutDelete;
    RelativeLayout dialogBg;

    /**
     * Maps the tapped view id to one listener callback with the stored position. For example, a
     * dialog built with position 3 makes the delete row call onClickDelete(3). The background id
     * calls nothing. dismiss runs after the switch for every id, so the callback fires before the
     * dialog closes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bg:
                break;
            case R.id.layout_add_to_play_list:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickAddToPlayList(position);
                }
                break;
            case R.id.layout_delete:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickDelete(position);
                }
                break;
            case R.id.layout_rename:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickRename(position);
                }
                break;
            case R.id.layout_set_top:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickSetTop(position);
                }
                break;
            case R.id.layout_share:
                if (onClickManageItemListener != null) {
                    onClickManageItemListener.onClickShare(position);
                }
                break;

        }
        dismiss();
    }

    /**
     * Each action row has one callback, and each callback receives the position the dialog was
     * built with.
     */
    public interface OnClickManageItemListener {
        void onClickShare(int position);

        void onClickSetTop(int position);

        void onClickRename(int position);

        void onClickAddToPlayList(int position);

        void onClickDelete(int position);
    }
}
