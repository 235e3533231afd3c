/*
 * A full-screen dialog that offers the user a cancel button and a continue button, styled and
 * filled according to a card type (1, 2 or any other value) and the system dark mode. The
 * constructor configures the window, inflates the layout, then calls findView and setListener.
 * findView applies the colours and also starts the network request, so data is requested as soon
 * as the dialog is built. The matching VipApi endpoint's success callback replaces the placeholder
 * text with a title, a subtitle and an auto-playing list. Every button tap dismisses the dialog
 * and logs an analytics event through buriedPoint; the two buttons also notify the optional
 * listener.
 */
package com.ixlanex.brainmusic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.model.RetainInfo;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.view.flow_tag.MultiAutoPlayRecyclerView;

public class RetainCancelPayDialog extends FullScreenDialog {

    private RoundCornerRelativeLayout mContentRoundCornerRelativeLayout;
    private View mTopView;
    private ImageView mCatView;
    private TextView mGoTextView;
    private TextView mCancelTextView;
    private TextView mTopTitleTextView;
    private TextView mTopSubTitleTextView;
    private TextView mDefaultTextView;
    private MultiAutoPlayRecyclerView multiAutoPlayRecyclerView;

    private OnCancelOrSureListener mOnCancelOrSureListener;

    /**
     * Card type. It picks the colour set in findView, the endpoint in requestData and the
     * card_type label in buriedPoint; 1 and 2 have their own branch and every other value takes
     * the default branch.
     */
    private int mType;
    /**
     * Only read in buriedPoint, where it chooses the analytics event name.
     */
    private int mBackType;
    /**
     * Read once in findView and never refreshed, so a theme change while the dialog is open does
     * not restyle it; it is also passed to the list on success.
     */
    private boolean isDark;
    /**
     * Handed to each request's call(...) along with the callback.
     */
    private CoLifeCycle mLifecycle;

    public RetainCancelPayDialog(Context context, int type, CoLifeCycle lifeCycle, int backType) {
        super(context);
        mType = type;
        mBackType = backType;
        mLifecycle = lifeCycle;
        Window win = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS only exists from API 21 (Lollipop), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.setWindowAnimations(R.style.loading_dialog_animation);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_retain_pay, null, false);
        setContentView(view);
        // findView must run before setListener, because setListener attaches click handlers to the
        // views that findView binds.
        findView(view);
        setListener();
    }

    protected void findView(View view) {
        isDark = DarkThemeUtils.isDark();
        mTopView = view.findViewById(R.id.rl_top);
        mCatView = view.findViewById(R.id.iv_cat);
        mGoTextView = view.findViewById(R.id.tv_go);
        mCancelTextView = view.findViewById(R.id.tv_cancel);
        mTopTitleTextView = view.findViewById(R.id.tv_title);
        mTopSubTitleTextView = view.findViewById(R.id.tv_sub);
        mDefaultTextView = view.findViewById(R.id.tv_default);
        multiAutoPlayRecyclerView = view.findViewById(R.id.recycler);
        mContentRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_content);

        // Tapping the root view logs "放弃" and dismisses, like the cancel button, but it does not
        // call mOnCancelOrSureListener.cancel().
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buriedPoint("放弃");
                dismiss();
            }
        });
        // Example: mType 2 with isDark true gives a "#303C3A" card background and the voice dark
        // drawables; mType 0 or 3 falls to the default branch.
        switch (mType) {
            case 1:
                mContentRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#30343F" : "#FFFFFF"));
                mTopView.setBackgroundResource(isDark ? R.drawable.shape_vip_top_view_dark : R.drawable.shape_vip_top_view_light);
                mCancelTextView.setBackgroundResource(isDark ? R.drawable.shape_cancel_btn_vip_dark : R.drawable.shape_cancel_btn_vip_light);
                mCatView.setBackgroundResource(isDark ? R.mipmap.ic_vip_cat_dark : R.mipmap.ic_vip_cat_light);
                mCancelTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
                mTopTitleTextView.setTextColor(Color.parseColor(isDark ? "#97A3CA" : "#39529A"));
                mTopSubTitleTextView.setTextColor(Color.parseColor(isDark ? "#6697A3CA" : "#4D39529A"));
                mDefaultTextView.setTextColor(Color.parseColor(isDark ? "#97A3CA" : "#39529A"));
                break;
            case 2:
                mContentRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#303C3A" : "#FFFFFF"));
                mTopView.setBackgroundResource(isDark ? R.drawable.shape_voice_top_view_dark : R.drawable.shape_voice_top_view_light);
                mCancelTextView.setBackgroundResource(isDark ? R.drawable.shape_cancel_btn_voice_dark : R.drawable.shape_cancel_btn_voice_light);
                mCatView.setBackgroundResource(isDark ? R.mipmap.ic_voice_cat_dark : R.mipmap.ic_voice_cat_light);
                mCancelTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D16312D"));
                mTopTitleTextView.setTextColor(Color.parseColor(isDark ? "#609089" : "#179985"));
                mTopSubTitleTextView.setTextColor(Color.parseColor(isDark ? "#66609089" : "#4D179985"));
                mDefaultTextView.setTextColor(Color.parseColor(isDark ? "#609089" : "#179985"));
                break;
            default:
                mContentRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#47362E" : "#FFFFFF"));
                mTopView.setBackgroundResource(isDark ? R.drawable.shape_baby_top_view_dark : R.drawable.shape_baby_top_view_light);
                mCancelTextView.setBackgroundResource(isDark ? R.drawable.shape_cancel_btn_baby_dark : R.drawable.shape_cancel_btn_baby_light);
                mCatView.setBackgroundResource(isDark ? R.mipmap.ic_baby_cat_dark : R.mipmap.ic_baby_cat_light);
                mCancelTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D311F16"));
                mTopTitleTextView.setTextColor(Color.parseColor(isDark ? "#A36445" : "#CE5D39"));
                mTopSubTitleTextView.setTextColor(Color.parseColor(isDark ? "#66A36445" : "#4DCE5D39"));
                mDefaultTextView.setTextColor(Color.parseColor(isDark ? "#A36445" : "#4DCE5D39"));
                break;
        }
        // The pay button's look depends only on dark mode, not on mType.
        mGoTextView.setBackgroundResource(isDark ? R.mipmap.ic_pay_btn_dark : R.mipmap.ic_pay_btn_light);
        mGoTextView.setTextColor(Color.parseColor(isDark ? "#99FFFFFF" : "#FFFFFF"));

        // Started only after every view is bound, because the success callbacks write straight
        // into these views.
        requestData(mType);
    }

    protected void setListener() {
        // The order is dismiss, then log, then the listener. The listener is null-checked, so it
        // may be set at any time before the tap, or never.
        mCancelTextView.setOnClickListener(v -> {
            dismiss();
            buriedPoint("放弃");
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.cancel();
            }
        });
        mGoTextView.setOnClickListener(v -> {
            dismiss();
            buriedPoint("继续开通");
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.sure();
            }
        });
    }

    public void setOnCancelOrSureListener(OnCancelOrSureListener onCancelOrSureListener) {
        mOnCancelOrSureListener = onCancelOrSureListener;
    }

    public interface OnCancelOrSureListener {
        void cancel();

        void sure();
    }

    /**
     * Uses the same type mapping as the styling switch, so a type that gets the default colours
     * also gets the default endpoint.
     */
    private void requestData(int type) {
        switch (type) {
            case 1:
                requestVipData();
                break;
            case 2:
                requestSoundData();
                break;
            default:
                requestBabyData();
                break;
        }
    }

    private void requestVipData() {
        CoHttp.api(VipApi.class).getVipRetainInfo().call(mLifecycle, new CoCallBack<RetainInfo>() {
            @Override
            public void onSuccess(RetainInfo retainInfo) {
                // If the views are not bound, the response is dropped and nothing is updated.
                if (mDefaultTextView == null) return;
                // The placeholder stays visible if this callback never runs, for example after an
                // error.
                mDefaultTextView.setVisibility(View.GONE);
                mTopTitleTextView.setText(retainInfo.getTitle());
                mTopSubTitleTextView.setText(retainInfo.getDesc());
                // Only the third argument differs between the three endpoints: 1 here, 2 for the
                // sound request and 3 for the baby request; the second is always 2.
                multiAutoPlayRecyclerView.setData(retainInfo.getContent(), 2, 1, isDark);
            }

            @Override
            public void onCache(RetainInfo retainInfo) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(CoApiError e) {

            }
        });
    }

    /**
     * The same flow as requestVipData, but it uses getSoundRetainInfo and passes 2 as the list's
     * third argument.
     */
    private void requestSoundData() {
        CoHttp.api(VipApi.class).getSoundRetainInfo().call(mLifecycle, new CoCallBack<RetainInfo>() {
            @Override
            public void onSuccess(RetainInfo retainInfo) {
                if (mDefaultTextView == null) return;
                mDefaultTextView.setVisibility(View.GONE);
                mTopTitleTextView.setText(retainInfo.getTitle());
                mTopSubTitleTextView.setText(retainInfo.getDesc());
                multiAutoPlayRecyclerView.setData(retainInfo.getContent(), 2, 2, isDark);
            }

            @Override
            public void onCache(RetainInfo retainInfo) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(CoApiError e) {

            }
        });
    }

    /**
     * The same flow as requestVipData, but it uses getBabyRetainInfo and passes 3 as the list's
     * third argument.
     */
    private void requestBabyData() {
        CoHttp.api(VipApi.class).getBabyRetainInfo().call(mLifecycle, new CoCallBack<RetainInfo>() {
            @Override
            public void onSuccess(RetainInfo retainInfo) {
                if (mDefaultTextView == null) return;
                mDefaultTextView.setVisibility(View.GONE);
                mTopTitleTextView.setText(retainInfo.getTitle());
                mTopSubTitleTextView.setText(retainInfo.getDesc());
                multiAutoPlayRecyclerView.setData(retainInfo.getContent(), 2, 3, isDark);
            }

            @Override
            public void onCache(RetainInfo retainInfo) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(CoApiError e) {

            }
        });
    }

    /**
     * The event name comes from mBackType: 1 logs "stay_popup", anything else logs "repay_popup".
     * The card label comes from mType as 1, 2 or any other value.
     */
    private void buriedPoint(String clicks) {
        String cardType;
        switch (mType) {
            case 1:
                cardType = "会员";
                break;
            case 2:
                cardType = "声音卡";
                break;
            default:
                cardType = "宝宝卡";
                break;
        }
        // Example: mType 2 with mBackType 1 logs "stay_popup" with card_type "声音卡" and the clicks
        // value passed in; mBackType 0 would log "repay_popup" instead.
        UMFactory.staticsEventBuilder(getContext(), mBackType == 1 ? "stay_popup" : "repay_popup")
                .append("card_type", cardType)
                .append("clicks", clicks)
                .commit();
    }
}
