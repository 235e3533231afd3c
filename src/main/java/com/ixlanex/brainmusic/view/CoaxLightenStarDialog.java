/*
 * Shows a full-screen dialog for one star, with its name, its weekly score, a rounded share image
 * and how many lightings remain today. From it the user can lighten the star, share it, close the
 * dialog or open VIP signup. The constructor stores the star and counts, onCreate inflates and
 * binds the views and registers with the event bus, and dismiss unregisters it. A lighten tap
 * sends at most one request at a time. A successful reply updates the counts and score, informs
 * the listener and the bus, and shows a success overlay for two seconds.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.CoaxFansModel;
import com.ixlanex.brainmusic.model.CoaxLightenNew;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.utils.PointTaskHelper;

import java.util.HashMap;
import java.util.Map;

public class CoaxLightenStarDialog extends FullScreenDialog {

    /**
     * Daily lightings allowed and already used; the remaining number is computed as total minus
     * have, clipped at zero.
     */
    private int lightenTotalCount, lightenHaveCount;

    MyImageView imgCoaxStartAvatar;
    TextView tvCoaxStarName;
    TextView tvStarCoaxScore;
    TextView tvCommit;
    LinearLayout layoutSendOrLikeCount;
    LinearLayout layoutClose;
    LinearLayout layoutLightenCount;
    MyImageView imgCosStarLightenButton;
    View viewSuccessShadow;
    MyImageView imgSuccessTips;
    TextView tvCountRemain;
    TextView tvJoinVip;

    /**
     * Set while a lighten request is in flight, so extra taps are ignored; onError and onNext both
     * clear it.
     */
    private boolean isLoading = false;
    /**
     * The handler posts to the looper of the thread that creates the dialog, and its runnable
     * hides the success overlay.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            viewSuccessShadow.setVisibility(View.GONE);
            imgSuccessTips.setVisibility(View.GONE);
        }
    };
    private CoaxStarInfo.StarInfoBean starInfo;
    private OnShareListener listener;

    /**
     * Opens VIP signup and closes the dialog, which also unregisters it from the bus.
     */
    public void joinVip() {
        getContext().startActivity(new Intent(getContext(), NewVipJoinActivity.class));
        dismiss();
    }

    public interface OnShareListener {
        void onShare(CoaxStarInfo.StarInfoBean starInfo);

        /**
         * Receives the new counts and weekly score from the server reply after a successful
         * lighten.
         */
        void onLighten(int lighten_total_count, int lighten_have_count, int starId, String weekScore);
    }

    /**
     * The dialog is dismissed whether or not a listener was supplied.
     */
    public void onClickShare() {
        if (listener != null)
            listener.onShare(starInfo);
        dismiss();
    }

    public CoaxLightenStarDialog(Context context, CoaxStarInfo.StarInfoBean starInfo, int total, int have, OnShareListener listener) {
        super(context);
        this.starInfo = starInfo;
        lightenTotalCount = total;
        lightenHaveCount = have;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_coax_lighten_star, null);
        Window window = this.getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // The flag changes are gated by platform version, and any exception they throw is
        // swallowed so the dialog still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
        // The content must be set before ButterKnife.bind(this), because binding looks the views
        // up in the dialog's window.
        setContentView(view);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in dismiss.
        OttoBus.getInstance().register(this);
        // starInfo must be non-null; its name, score and image URL fill the views.
        tvCoaxStarName.setText(starInfo.getStar_name());
        tvStarCoaxScore.setText(String.valueOf(starInfo.getWeek_score()));
        loadCount(lightenTotalCount, lightenHaveCount);
        // The image loads asynchronously with rounded corners and is set on the avatar view only
        // when ready.
        Glide.with(getContext()).load(starInfo.getStar_share_bg())
                .apply(new RequestOptions().transform(new RoundedTransform(getContext(), 5)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imgCoaxStartAvatar.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * With total 3 and have 1 the remainder is 2, the count text shows 2 and the lit button image
     * is used. With no remainder the count text is hidden, the empty button image is shown and the
     * join-VIP link appears only for non-VIP members.
     */
    private void loadCount(int total, int have) {
        int remain = total - have;
        if (remain < 0) remain = 0;
        if (remain == 0) {
            // If reading the member fails, the error is printed and the link keeps its current
            // visibility.
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    tvJoinVip.setVisibility(View.GONE);
                } else {
                    tvJoinVip.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvCountRemain.setVisibility(View.GONE);
            imgCosStarLightenButton.setImageResourceGlide(R.mipmap.fenroren_star_btn_lightup_empty_light);
        } else {
            tvJoinVip.setVisibility(View.GONE);
            tvCountRemain.setVisibility(View.VISIBLE);
            imgCosStarLightenButton.setImageResourceGlide(R.mipmap.fenroren_star_btn_lightup_light);
            tvCountRemain.setText("今天剩余" + remain + "次权益");
        }
    }

    @Override
    public void dismiss() {
        // Unregistering first keeps bus events from reaching a closed dialog; every close path,
        // including share and join VIP, passes through here.
        OttoBus.getInstance().unregister(this);
        super.dismiss();
    }

    public void onClickStarLightenButton() {
        lightenStar();
    }

    public void onClickClose() {
        dismiss();
    }

    private void lightenStar() {
        // Nothing is sent when no lightings remain or a request is already pending.
        int remain = lightenTotalCount - lightenHaveCount;
        if (remain < 0) remain = 0;
        if (remain == 0) return;
        if (isLoading) return;
        isLoading = true;
        String url = FenroRenConfig.getUrl(getContext(), "sleep/star/lighten");
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> extraMap = new HashMap<>();
        // The form carries the star id, and ver=1 is passed as an extra parameter to the signed
        // post.
        paramsMap.put("star_id", String.valueOf(starInfo.getStar_id()));
        extraMap.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, paramsMap, extraMap, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag on failure lets the user tap again to retry.
                isLoading = false;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                isLoading = false;
                // Any status other than 1 is ignored apart from clearing the flag.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The reply data is serialised back to JSON and parsed as CoaxFansModel to get a
                // typed object.
                CoaxFansModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxFansModel.class);
                if (model != null && model.getUser_fans() != null) {
                    if (listener != null) {
                        // The listener gets the new counts from the reply, not the old local ones.
                        listener.onLighten(model.getUser_fans().getLighten_total_count(),
                                model.getUser_fans().getLighten_have_count(),
                                starInfo.getStar_id(),
                                model.getStar_info().getWeek_score());
                    }
                    OttoBus.getInstance().post(new CoaxLightenNew(model));
                    // The local counts follow the server, so the guard in lightenStar and the
                    // display from loadCount both use the new remainder.
                    lightenTotalCount = model.getUser_fans().getLighten_total_count();
                    lightenHaveCount = model.getUser_fans().getLighten_have_count();
                    tvStarCoaxScore.setText(String.valueOf(model.getStar_info().getWeek_score()));
                    PointTaskHelper.postTask(getContext(), 4);
                    loadCount(lightenTotalCount, lightenHaveCount);
                    viewSuccessShadow.setVisibility(View.VISIBLE);
                    imgSuccessTips.setVisibility(View.VISIBLE);
                    // The runnable hides the success overlay 2000 ms later.
                    handler.postDelayed(runnable, 2000);
                }

            }
        });
    }
}
