/*
 * Shows a centred card for one fan of a star: the star's name and share image, the fan's avatar,
 * name, weekly score and praise count, and a like toggle. onCreate binds the views, fills them
 * from the CoaxStarInfo and CoaxFansDetails given to the constructor, and sends a GET to the
 * praise endpoint to set the like icon and colours. Tapping the count area either sends the user
 * to login or POSTs to the same endpoint, then updates the count and icon and posts a
 * CoaxFansPraiseCountUpdateModel on the OttoBus. The dialog registers with the bus in onCreate and
 * unregisters in dismiss.
 */
package com.ixlanex.brainmusic.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxFansDetails;
import com.ixlanex.brainmusic.model.CoaxFansPraiseCountUpdateModel;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.CoaxUserLikeResult;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.HashMap;
import java.util.Map;

public class UserCoaxInfoDialog extends FullScreenDialog {

    @Bind(R.id.img_coax_start_avatar)
    MyImageView imgCoaxStartAvatar;
    @Bind(R.id.img_user_avatar)
    MyImageView imgUserAvatar;
    @Bind(R.id.tv_coax_star_name)
    TextView tvCoaxStarName;
    @Bind(R.id.tv_coax_user_name)
    TextView tvCoaxUserName;
    @Bind(R.id.tv_coax_user_score)
    TextView tvCoaxUserScore;
    @Bind(R.id.img_send_or_like_count)
    IconTextView imgSendOrLikeCount;
    @Bind(R.id.tv_send_or_like_count)
    TextView tvSendOrLikeCount;
    @Bind(R.id.layout_send_or_like_count)
    LinearLayout layoutSendOrLikeCount;
    @Bind(R.id.layout_close)
    LinearLayout layoutClose;
    /**
     * The fan this dialog shows; its id keys both requests and is echoed in the bus event.
     */
    private CoaxFansDetails data;
    /**
     * Used to launch login for a result, since a dialog cannot receive activity results itself.
     */
    private Activity activity;
    private CoaxStarInfo starInfo;
    /**
     * Colours captured in onCreate: likeColor is the star name's text colour, and unlikeColor is
     * the count text's colour as laid out.
     */
    private int likeColor;
    private int unlikeColor;

    /**
     * onCreate reads starInfo and data directly, so both must be set before the dialog is shown.
     */
    public UserCoaxInfoDialog(Activity activity, Context context, CoaxStarInfo starInfo,CoaxFansDetails data) {
        super(context);
        this.activity = activity;
        this.data = data;
        this.starInfo = starInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_coax_star_user, null);
        Window window = getWindow();
        // The base class's onStart still runs after onCreate and stretches the window to full
        // size; the gravity centres the content within it.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        setContentView(view);
        // Binding must follow setContentView so the ids can be found in the dialog's content; the
        // bound fields are null until then.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
        tvCoaxStarName.setText(starInfo.getStar_info().getStar_name());
        tvCoaxUserScore.setText(String.valueOf(data.getFans_week_score()));
        Glide.with(getContext()).load(data.getFans_avatar()).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).into(imgUserAvatar);
        Glide.with(getContext()).load(starInfo.getStar_info().getStar_share_bg()).apply(new RequestOptions().transform(new RoundedTransform(getContext(),10)))
                .into(imgCoaxStartAvatar);
        likeColor = tvCoaxStarName.getCurrentTextColor();
        tvCoaxUserName.setText(data.getFans_name());
        // Read before loadPrised recolours anything, so it keeps the layout's colour for the
        // count.
        unlikeColor = tvSendOrLikeCount.getCurrentTextColor();
        tvSendOrLikeCount.setText(data.getFans_praise_count());
        // Starts the GET for the current like state; the count shown until a like is posted comes
        // from data, not from this response.
        loadPrised();
    }

    @Override
    public void dismiss() {
        // Unregisters before closing so the bus keeps no reference to the dialog; onClickClose
        // also goes through this path.
        OttoBus.getInstance().unregister(this);
        super.dismiss();
    }

    @OnClick(R.id.layout_close)
    public void onClickClose(){
        dismiss();
    }

    @OnClick(R.id.layout_send_or_like_count)
    public void onClickSend(){
        postLike();
    }

    private void postLike() {
        // A logged-out user is sent to login with jumpType 1 and request code 332, and no request
        // is made; after logging in they must tap again.
        if(!FenroRenUtils.isLogin()){
            activity.startActivityForResult(new Intent(getContext(), NewLoginActivity.class).putExtra("jumpType",1), 332);
        } else{
            String url = FenroRenConfig.getUrl(getContext(),"sleep/star/fans/praise");
            Map<String,String> content = new HashMap<>();
            Map<String,String> header = new HashMap<>();
            // The fan id is the only form field, and both requests send the ver header as 1.
            content.put("fans_id",String.valueOf(data.getFans_id()));
            header.put("ver","1");
            // Each override calls the JsonResultSubscriber base handler first; only onNext adds
            // behaviour of its own.
            HttpUtils.postFormDataAndSig(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    // Only status 1 is handled; any other status leaves the view unchanged.
                    if(jsonResult.getStatus() == 1){
                        // getData is serialised back to JSON and parsed as CoaxUserLikeResult,
                        // turning its generic structure into the typed model.
                        CoaxUserLikeResult coaxUserLikeResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()),CoaxUserLikeResult.class);
                        if(coaxUserLikeResult != null){
                            // The event carries the new praised flag and count together with the
                            // star and fan ids, so listeners can update the matching fan.
                            OttoBus.getInstance().post(new CoaxFansPraiseCountUpdateModel(coaxUserLikeResult.getFans_praised(),coaxUserLikeResult.getFans_praise_count(),data.getFans_star_id(),data.getFans_id()));
                            tvSendOrLikeCount.setText(String.valueOf(coaxUserLikeResult.getFans_praise_count()));
                            // A praised value of 1 selects the first glyph and likeColor for both
                            // icon and count; any other value, such as 0, selects the second glyph
                            // and unlikeColor.
                            imgSendOrLikeCount.setIconText(coaxUserLikeResult.getFans_praised() == 1?"&#xe639;":"&#xe63a;");
                            imgSendOrLikeCount.setTextColor(coaxUserLikeResult.getFans_praised() == 1?likeColor:unlikeColor);
                            tvSendOrLikeCount.setTextColor(coaxUserLikeResult.getFans_praised() == 1?likeColor:unlikeColor);
                        }
                    }
                }
            });
        }
    }


    /**
     * Reads the fan's like state from the same path with a GET. Unlike postLike, it runs whether
     * or not the user is logged in, and it leaves the count text untouched.
     */
    private void loadPrised() {
        String url = FenroRenConfig.getUrl(getContext(),"sleep/star/fans/praise");
        Map<String,String> content = new HashMap<>();
        Map<String,String> header = new HashMap<>();
        content.put("fans_id",String.valueOf(data.getFans_id()));
        header.put("ver","1");
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if(jsonResult.getStatus() == 1){
                    CoaxUserLikeResult coaxUserLikeResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()),CoaxUserLikeResult.class);
                    if(coaxUserLikeResult != null){
                        // Same mapping as in postLike: 1 means liked, and any other value means
                        // not liked.
                        imgSendOrLikeCount.setIconText(coaxUserLikeResult.getFans_praised() == 1?"&#xe639;":"&#xe63a;");
                        imgSendOrLikeCount.setTextColor(coaxUserLikeResult.getFans_praised() == 1?likeColor:unlikeColor);
                        tvSendOrLikeCount.setTextColor(coaxUserLikeResult.getFans_praised() == 1?likeColor:unlikeColor);
                    }
                }
            }
        });
    }
}
