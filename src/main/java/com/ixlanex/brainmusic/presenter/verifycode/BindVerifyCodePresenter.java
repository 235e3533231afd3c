/*
 * Binds a phone number to the current account using the phone from the intent and the entered
 * code, then closes the screen with RESULT_OK on success. verifyCode shows loading and calls
 * doBind, and the server status then selects success, the change-binding screen for status 1035,
 * or a message toast. Unlike the bind-then-login flow, it neither caches an intent member
 * beforehand nor hands member data to the view.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.HttpOriginInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.ixlanex.brainmusic.api.BindApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BindInfo;
import com.ixlanex.brainmusic.model.BindUserInfo;

public class BindVerifyCodePresenter extends BaseVerifyCode {
    public BindVerifyCodePresenter(LoginCodeView loginCodeView, Intent intent) {
        super(loginCodeView, intent);
    }

    @Override
    public void verifyCode(Activity activity, String code) {
        if (loginCodeView != null) {
            loginCodeView.setLoadingVisibility(View.VISIBLE);
        }
        doBind(activity, phone, code);
    }

    private void doBind(Activity activity, String phone, String code) {
        CoHttp.api(BindApi.class)
                .bindPhone("update", phone, code).call(new CoCallBack<HttpOriginInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpOriginInfo data) {
                BindInfo info = JsonConvert.parseJson(data.getContent(), BindInfo.class);
                // Status 1: after the confirmation toast, member data is reloaded before the
                // screen closes.
                if (info.getStatus() == 1) {
                    ToastManager.show(new TopTextWithOKIconToast("已绑定"));
                    PayCheckLoader.reloadMemberData(activity, new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            // These are read before saving, since the values after the save are
                            // compared with them to update the music quality settings.
                            boolean oldIsVip = UserInfoRepository.instance().isVip();//旧的数据，方便更改配置
                            boolean oldIsSound = UserInfoRepository.instance().getIsSound();

                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            MusicConfigUtils.updateMusicQualityConfig(oldIsVip, oldIsSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                            // The caller gets RESULT_OK and the screen closes once the refreshed
                            // member is stored.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }

                        @Override
                        public void reloadFail() {
                            // Binding has already succeeded, so a failed reload still reports
                            // RESULT_OK; only the stored member is not refreshed.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    });
                } else if (info.getStatus() == 1035) {
                    // Status 1035 returns user info; the phone is set on it and the change-binding
                    // screen opens with type 201 under request code 1001.
                    BindUserInfo bindInfo = info.getData();
                    bindInfo.setMobile(phone);
                    ARouter.getInstance().build("/activity/ChangeBindingActivity")
                            .withInt("change.bind.type", 201)
                            .withSerializable("data", bindInfo)
                            .navigation(activity, 1001);
                } else {
                    // Any other status shows the server's message and leaves the screen open.
                    ToastManager.show(new CenterTextToast(info.getMsg()));
                }
            }

            @Override
            public void onCache(HttpOriginInfo data) {

            }

            @Override
            public void onComplete() {
                // Hides the loading indicator shown by verifyCode.
                if (loginCodeView != null) {
                    loginCodeView.setLoadingVisibility(View.GONE);
                }
            }

            @Override
            public void onError(CoApiError error) {
                // Network or API errors only show a toast; the screen stays open.
                ToastManager.show(new CenterTextToast(error.comsg));
            }
        });
    }


}
