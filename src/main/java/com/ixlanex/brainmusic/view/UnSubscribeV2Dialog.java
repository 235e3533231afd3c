/*
 * Shows a full-screen confirmation for cancelling an auto-renewing subscription and sends the
 * cancellation request. The constructor fixes which subscription (mType) and renewal cycle the
 * dialog is about. onCreate inflates and colours the layout for the dark or light theme, binds the
 * views, and fills in the title and prompt for the cycle. onViewClicked handles both buttons:
 * close reports onCancel and dismisses, while confirm posts to an endpoint chosen by mType. On a
 * status-1 reply it waits one second, reloads member data, caches it and reports onSuccess; on any
 * other status it reports onFail.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class UnSubscribeV2Dialog extends FullScreenDialog {
    /**
     * These are the values the type argument is checked against. Each one selects both the header
     * image and the unsubscribe endpoint. Any other value keeps the layout's own image and makes
     * confirm do nothing.
     */
    public static final int TYPE_VIP = 1;
    public static final int TYPE_SOUND = 2;
    public static final int TYPE_BABY = 3;
    private final UnSubscribeListener listener;
    /**
     * onCreate only handles codes 1 to 4, so any other value leaves the title and description text
     * from the layout unchanged.
     */
    private final int renew_cycle_type;
    private final int mType;
    /**
     * The ViewBinder assigns these package-private fields, so they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    ImageView vCover;
    RoundCornerRelativeLayout vContentBg;
    RelativeLayout layoutLoadingDialog;
    TextView tvTitle;
    TextView tvDesc;
    IconFontTextView vCloseBtn;

    public UnSubscribeV2Dialog(Context context, UnSubscribeListener listener, int renew_cycle_type, int type) {
        super(context);
        this.listener = listener;
        this.renew_cycle_type = renew_cycle_type;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getContext().getResources();
        // The layout is inflated with no parent and then set as the content view, so
        // ButterKnife.bind(this) can find the ids through the dialog's window.
        View view = View.inflate(getContext(), R.layout.dialog_unsubscribe_tips_v2, null);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
        Window window = getWindow();
        // Drawing system bar backgrounds needs API 21 and clearing translucent status needs API
        // 19, which is why each step has its own version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(view);
        // This must come after setContentView, because every styling line below dereferences the
        // bound fields.
        ButterKnife.bind(this);

        boolean isDark = DarkThemeUtils.isDark();
        renderHeaderImage();
        // Each call picks the dark-theme colour first, then the light one. The close icon uses the
        // same colour in both themes.
        vContentBg.setBgColor(res.getColor(isDark ? R.color.c_262527 : R.color.BL1));
        tvTitle.setTextColor(res.getColor(isDark ? R.color.c_a70_white : R.color.c_161731));
        tvDesc.setTextColor(res.getColor(isDark ? R.color.c_a32_white : R.color.c_a70_161731));
        vCloseBtn.setTextColor(res.getColor(R.color.c_a50_FFFFFF));
        // For example, renew_cycle_type 3 selects the yearly texts (包年) for both the title and the
        // prompt.
        switch (renew_cycle_type) {
            case 4:
                tvTitle.setText("取消包天");
                tvDesc.setText("是否取消包天自动续费功能？");
                break;
            case 3:
                tvTitle.setText("取消包年");
                tvDesc.setText("是否取消包年自动续费功能？");
                break;
            case 2:
                tvTitle.setText("取消包季");
                tvDesc.setText("是否取消包季自动续费功能？");
                break;
            case 1:
                tvTitle.setText("取消包月");
                tvDesc.setText("是否取消包月自动续费功能？");
                break;
        }
    }

    private void renderHeaderImage() {
        boolean isDark = DarkThemeUtils.isDark();
        // Zero means that no type matched, and the check below then keeps whatever image the
        // layout already shows.
        int imgId = 0;
        if (mType == TYPE_VIP) {
            imgId = isDark ?  R.mipmap.renew_img_cancel_vip_dark : R.mipmap.renew_img_cancel_vip_light;
        } else if (mType == TYPE_SOUND) {
            imgId = isDark ? R.mipmap.renew_img_cancel_sound_dark : R.mipmap.renew_img_cancel_sound_light;
        } else if (mType == TYPE_BABY) {
            imgId = isDark ? R.mipmap.renew_img_cancel_baby_dark : R.mipmap.renew_img_cancel_baby_light;
        }
        if (imgId != 0) {
            vCover.setImageResource(imgId);
        }
    }

    /**
     * The ViewBinder sends both buttons here, and any other id is ignored. Close dismisses at
     * once, while confirm leaves the dialog open until the request answers.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                if (listener != null) {
                    listener.onCancel();
                }
                this.dismiss();
                break;
            case R.id.confirm_btn:
                cancelSubscribe();
                break;
        }
    }

    /**
     * This is set when the request is sent and cleared only on a failure reply. While it is true,
     * back presses do not close the dialog.
     */
    private boolean isCanceling = false;

    private void cancelSubscribe() {
        String url = null;
        if (TYPE_VIP == mType) {
            url = FenroRenConfig.getUrl(getContext(), "vip/unsubscribe");
        } else if (TYPE_SOUND == mType) {
            url = FenroRenConfig.getUrl(getContext(), "newborn/sounds/unsubscribe");
        } else if (TYPE_BABY == mType) {
            url = FenroRenConfig.getUrl(getContext(), "newborn/baby/unsubscribe");
        }
        // If the type is unknown, url stays null and the method returns before showing the loading
        // overlay or calling the listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("a", "a");
        header.put("ver", "1");
        // The loading overlay appears before the post and is hidden again only in the non-success
        // reply branch.
        layoutLoadingDialog.setVisibility(View.VISIBLE);
        isCanceling = true;
        HttpUtils.postFormDataAndSig(getContext(), url, params, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When a listener is present, a network error reports a fixed message and closes
                // the dialog.
                isCanceling = false;
                if (listener != null) {
                    listener.onFail("网络异常");
                    UnSubscribeV2Dialog.this.dismiss();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Status 1 counts as success, and every other status goes to the failure branch
                // below.
                if (jsonResult.getStatus() == 1) {
                    // 成功，通知更新数据
                    Utils.delayLoad(1000, new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            PayCheckLoader.reloadMemberData(UnSubscribeV2Dialog.this.getContext(), new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member member) {

                                    // This pair is read before the new member is saved, and the
                                    // second pair is read after it. updateMusicQualityConfig
                                    // therefore receives the flags from both sides of the save.
                                    boolean isVip = UserInfoRepository.instance().isVip();
                                    boolean isSoundVip = UserInfoRepository.instance().getIsSound();
                                    // Exceptions from caching or updating the config are printed
                                    // and swallowed, so onSuccess and dismiss still run.
                                    try {
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                                        MusicConfigUtils.updateMusicQualityConfig(isVip, isSoundVip,
                                                UserInfoRepository.instance().isVip(),
                                                UserInfoRepository.instance().getIsSound());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                    UnSubscribeV2Dialog.this.dismiss();
                                }

                                @Override
                                public void reloadFail() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                    UnSubscribeV2Dialog.this.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    // On failure the overlay is hidden and the flag is cleared so that back works
                    // again. The server message is then logged and passed to onFail.
                    layoutLoadingDialog.setVisibility(View.GONE);
                    isCanceling = false;
                    if (listener != null) {
                        Log.e("FenroRen", "unsubscribe fail" + jsonResult.getMsg());
                        listener.onFail(jsonResult.getMsg());
                        UnSubscribeV2Dialog.this.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // onCancel is reported on every back press, including while a request is running and the
        // dialog stays open.
        if (listener != null) {
            listener.onCancel();
        }
        if (!isCanceling) {
            super.onBackPressed();
        }
    }

    /**
     * listener may be null, and every call site in the dialog checks for null before calling it.
     */
    public interface UnSubscribeListener {
        void onSuccess();
        void onFail(String errorMsg);
        void onFailOppo(String errorMsg, int debugCode);
        void onCancel();
    }
}
