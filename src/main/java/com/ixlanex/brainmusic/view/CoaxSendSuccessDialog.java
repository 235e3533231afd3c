/*
 * Shows a centred result card after a star has been lit: the star image, either today's earned
 * score or a no-score notice, and a VIP entry that only non-members see. The confirm tap is
 * forwarded to the caller's share callback. The constructor only stores its arguments, and all
 * view work waits for onCreate, which inflates the layout, sets it as content and then binds the
 * fields, so the view fields stay null until the dialog is first created. Clicks arrive through
 * the binder into onViewClicked.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.CoaxFansDetails;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;

public class CoaxSendSuccessDialog extends FullScreenDialog {
    ImageView imgStarAvatar;
    TextView tvScore;
    TextView tvJoinVip;
    TextView tvCommit;
    TextView tvSendOrLikeCount;
    LinearLayout layoutSendOrLikeCount;
    LinearLayout layoutTipsFirstClickItem;
    TextView tvScoreHead;
    TextView tvScoreCantAddScore;
    LinearLayout layoutScoreCanAddScore;

    /**
     * Star data and today's totals are read in onCreate, so they must be non-null by the time the
     * dialog is shown.
     */
    private CoaxStarInfo result;
    private CoaxFansDetails today;
    private OnClickShareListener listener;
    private boolean darkMode = false;
    /**
     * The listener may be null. darkMode selects the night variant of the star image.
     */
    public CoaxSendSuccessDialog(Context context,CoaxStarInfo result,CoaxFansDetails today, OnClickShareListener listener,boolean darkMode) {
        super(context);
        this.result=result;
        this.today=today;
        this.listener=listener;
        this.darkMode = darkMode;
    }
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = View.inflate(getContext(), R.layout.dialog_coax_send_success2, null);
    Window window = getWindow();
    window.setBackgroundDrawableResource(R.color.transparent);
    window.setGravity(Gravity.CENTER);
    window.setWindowAnimations(R.style.loading_dialog_animation);
    setContentView(view);
    // Binding must follow setContentView because the binder finds the views in the dialog's
    // content.
    ButterKnife.bind(this);

    Glide.with(getContext()).load(darkMode?result.getStar_info().getStar_lighten_img_dark():result.getStar_info().getStar_lighten_img()).into(imgStarAvatar);
    // A lighten score of zero hides the score row and shows the no-score text instead. Any other
    // value, for example 5, shows the row with a fixed heading followed by "5".
    if (today.getLighten_score()==0){
        layoutScoreCanAddScore.setVisibility(View.GONE);
        tvScoreCantAddScore.setVisibility(View.VISIBLE);
    }else {
        layoutScoreCanAddScore.setVisibility(View.VISIBLE);
        tvScoreCantAddScore.setVisibility(View.GONE);
        tvScoreHead.setText("成功点亮1次，贡献");
        tvScore.setText(String.valueOf(today.getLighten_score()));

    }
 // Any exception while reading the member falls back to showing the VIP button, the same as for a
 // non-member. Members get INVISIBLE, so the button keeps its space in the layout.
 try {
     if (BaseApplicationLike.getInstance().getMember().isVip()){
         tvJoinVip.setVisibility(View.INVISIBLE);
     }else {
         tvJoinVip.setVisibility(View.VISIBLE);
     }
 }catch (Exception e){
     e.printStackTrace();
     tvJoinVip.setVisibility(View.VISIBLE);
 }
}

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Dispatches on the clicked view's id. The confirm view calls the share callback before
     * dismissing, and the tips item only dismisses. The VIP view starts the join screen and leaves
     * the dialog open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join_vip:
                getContext().startActivity(new Intent(getContext(), NewVipJoinActivity.class));
                break;
            case R.id.tv_commit:
                if (listener!=null) {
                    listener.onClickShare();
                }
                dismiss();
                break;
            case R.id.layout_tips_first_click_item:
                dismiss();
        }
    }

    /**
     * Implemented by the caller to react to the confirm tap; the other clickable views never call
     * it.
     */
    public interface OnClickShareListener{
        void onClickShare();
    }
}
