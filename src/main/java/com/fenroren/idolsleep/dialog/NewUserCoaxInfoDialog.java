/*
 * Shows one fan's weekly contribution to a star in a dialog and lets the viewer like that fan.
 * Callers pass names, avatar URLs and the fan id through setArguments, which copies them into
 * fields. initView reads those fields to build the text, load both images and request the fan's
 * praise state by id. The reply fills the praise count, its color and the weekly score. Tapping
 * the count area calls postLike, which sends a like for the same id and repaints the count and
 * color from that reply.
 */
package com.fenroren.idolsleep.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.idolsleep.R;
import com.fenroren.idolsleep.api.IdolApi;
import com.fenroren.idolsleep.bean.CoaxUserLikeResult;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;

public class NewUserCoaxInfoDialog extends CoBaseDialog {

    /**
     * Argument keys read by setArguments; callers put strings under these names in the Bundle they
     * pass.
     */
    public static final String STAR_NAME = "STAR_NAME";
    public static final String FAN_AVATAR = "FAN_AVATAR";
    public static final String FAN_NAME = "FAN_NAME";
    public static final String FAN_ID = "FAN_ID";
    public static final String STAR_SHARE_BG = "STAR_SHARE_BG";
    private String mFanName;
    private String mFanID;
    private String mStarShareBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_idol_dialog_animation);
    }

    LinearLayout layoutClose;
    ImageView imgCoaxStarAvatar;
    ImageView imgUserAvatar;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    TextView tvCoaxStarName;
    TextView tvCoaxUserName;
    TextView tvCoaxUserScore;
    LinearLayout layoutSendOrLikeCount;
    IconTextView imgSendOrLikeCount;
    TextView tvSendOrLikeCount;
    private String mStarName;
    private String mFanAvatar;
    /**
     * Colors for the praise icon and count, chosen by whether a reply reports fans_praised as 1;
     * initView assigns them before the first request goes out.
     */
    private int likeColor, unlikeColor;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        mStarName = args.getString(STAR_NAME, "");
        mFanAvatar = args.getString(FAN_AVATAR, "");
        mStarShareBg = args.getString(STAR_SHARE_BG, "");
        mFanName = args.getString(FAN_NAME, "");
        mFanID = args.getString(FAN_ID, "");
    }

    @Override
    protected void initView() {
        layoutClose = bindID(R.id.layout_close);
        mRoundCornerRelativeLayout = bindID(R.id.rcrl);
        imgCoaxStarAvatar = bindID(R.id.img_coax_star_avatar);
        imgUserAvatar = bindID(R.id.img_user_avatar);
        tvCoaxStarName = bindID(R.id.tv_coax_star_name);
        tvCoaxUserName = bindID(R.id.tv_coax_user_name);
        tvCoaxUserScore = bindID(R.id.tv_coax_user_score);
        layoutSendOrLikeCount = bindID(R.id.layout_send_or_like_count);
        imgSendOrLikeCount = bindID(R.id.img_send_or_like_count);
        tvSendOrLikeCount = bindID(R.id.tv_send_or_like_count);

        // The span runs from index 4 to the name length plus 4, which is exactly the name because
        // the four-character prefix comes first; for the name "Ann" it spans 4 to 7, leaving the
        // trailing space and suffix unstyled.
        String text = "本周已为" + mStarName + " 增加星光";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
            }
        }, 4, mStarName.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCoaxStarName.setText(spannableString);
        // A fully transparent highlight hides the tap flash, and the link movement method is what
        // lets the clickable span receive touches and take the link color set next.
        tvCoaxStarName.setHighlightColor(Color.parseColor("#00000000"));
        tvCoaxStarName.setMovementMethod(LinkMovementMethod.getInstance());
        tvCoaxStarName.setLinkTextColor(Color.parseColor("#FF4A90E2"));
        Glide.with(getContext())
                .load(mFanAvatar)
                .apply(new RequestOptions().transform(new GlideCircleTransform(getContext())))
                .into(imgUserAvatar);
        ImgUtils.loadRound(getContext(), imgCoaxStarAvatar, 10, mStarShareBg, DarkThemeUtils.isDark());
        mRoundCornerRelativeLayout.setClip(true);
        likeColor = Color.parseColor("#4A90E2");
        tvCoaxUserName.setText(mFanName);
        unlikeColor = Color.parseColor("#99161731");
        // Loads the fan's praise state by id when the view opens; only success updates the UI, so
        // on error the count and score keep their layout defaults.
        CoHttp.api(IdolApi.class).getIdolPraise(mFanID).call(new CoCallBack<CoaxUserLikeResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CoaxUserLikeResult data) {
                // Any value other than 1 is painted with the unlike color.
                imgSendOrLikeCount.setTextColor(data.getFans_praised() == 1 ? likeColor : unlikeColor);
                tvSendOrLikeCount.setTextColor(data.getFans_praised() == 1 ? likeColor : unlikeColor);
                // Here the count and weekly score come from the nested fans info object, whereas
                // the like reply gives the count at its top level.
                tvSendOrLikeCount.setText(String.valueOf(data.getFans_info().getFans_praise_count()));
                tvCoaxUserScore.setText(data.getFans_info().getFans_week_score());
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onCache(CoaxUserLikeResult data) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void setListener() {

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        layoutSendOrLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postLike();
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_idol_user;
    }

    /**
     * Sends a like for the same fan id used to load the dialog; a viewer who is not logged in is
     * routed to the login screen with request code 10000 instead, and no request is made.
     */
    private void postLike() {
        if (!UserInfoRepository.instance().isLogin()) {
            ARouter.getInstance().build("/activity/NewLoginActivity").navigation(getActivity(), 10000);
            return;
        }
        CoHttp.api(IdolApi.class).setIdolPraise(mFanID).call(new CoCallBack<CoaxUserLikeResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CoaxUserLikeResult data) {
                // Repaints only the count and colors; the weekly score stays as first loaded.
                tvSendOrLikeCount.setText(String.valueOf(data.getFans_praise_count()));
                imgSendOrLikeCount.setTextColor(data.getFans_praised() == 1 ? likeColor : unlikeColor);
                tvSendOrLikeCount.setTextColor(data.getFans_praised() == 1 ? likeColor : unlikeColor);
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onCache(CoaxUserLikeResult data) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
