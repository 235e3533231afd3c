/*
 * Shows a centered tip card with a title, a description and a head image loaded from a resource
 * id. The values given to the constructor are applied in onCreate, after the layout is set and the
 * views are bound. Pressing OK runs sure, which dismisses the dialog and then notifies the
 * optional click listener.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class NapTipDialog extends FullScreenDialog {


    TextView mTitleTextView;
    ImageView mHeadImageView;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    TextView mDescTextView;
    private String title;
    private String desc;
    /**
     * Resource id handed to Glide for the head image.
     */
    private int headRes;

    public void sure() {
        dismiss();
        // The listener is called after dismiss and receives null instead of the clicked view.
        if (mOnClickListener != null) mOnClickListener.onClick(null);
    }

    public NapTipDialog(Context context, String title, String desc, int head) {
        super(context);
        this.title = title;
        this.desc = desc;
        headRes = head;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_nap_tip, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // These flag changes are not inside a try block, so an exception here leaves onCreate
        // before the content is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(view);
        ButterKnife.bind(this);
        mTitleTextView.setText(title);
        mDescTextView.setText(desc);
        // Glide loads headRes into the image view after binding, so mHeadImageView is already
        // assigned.
        Glide.with(getContext()).load(headRes).into(mHeadImageView);
        mRoundCornerRelativeLayout.setClip(true);
    }

    /**
     * Stays null until setOnClickListener is called. sure checks for null before using it.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * sure reads this field at click time, so it can be set before or after the dialog is shown.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
