/*
 * Binds a phone number for the member passed in the intent and, once binding succeeds, refreshes
 * that member and hands it, with the extra map, to the view so login can finish. verifyCode shows
 * loading and runs doBind, which first caches the intent's member and then calls the bind API. The
 * server status picks the path: success reloads member data, 1035 opens the change-binding screen,
 * and any other status shows the server message.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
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

public class BindLoginVerifyCodePresenter extends BaseVerifyCode {
    public BindLoginVerifyCodePresenter(LoginCodeView loginCodeView, Intent intent) {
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
        Member member = JSON.parseObject(memberString, Member.class);
        // The intent's member is saved to preferences and cache before the request, so it is the
        // stored member while binding is in flight.
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        CoHttp.api(BindApi.class)
                .bindPhone("update", phone, code).call(new CoCallBack<HttpOriginInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpOriginInfo data) {
                BindInfo info = JsonConvert.parseJson(data.getContent(), BindInfo.class);
                // Status 1 means the phone is bound: a confirmation toast shows, then member data
                // is reloaded.
                if (info.getStatus() == 1) {
                    ToastManager.show(new TopTextWithOKIconToast("已绑定"));
                    PayCheckLoader.reloadMemberData(activity, new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            // Both flags are read before the new member is saved, because the
                            // reads made after the save are compared against them to update the
                            // music quality settings.
                            boolean oldIsVip = UserInfoRepository.instance().isVip();//旧的数据，方便更改配置
                            boolean oldIsSound = UserInfoRepository.instance().getIsSound();

                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            MusicConfigUtils.updateMusicQualityConfig(oldIsVip, oldIsSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                            if (loginCodeView != null) {
                                loginCodeView.saveMemberData(member, content);
                            }
                        }

                        @Override
                        public void reloadFail() {
                            // If reloading fails, login still goes ahead with the member
                            // originally passed in the intent.
                            if (loginCodeView != null) {
                                loginCodeView.saveMemberData(JSON.parseObject(memberString, Member.class), content);
                            }
                        }
                    });
                } else if (info.getStatus() == 1035) {
                    // Status 1035 carries user info; the phone is added to it and the
                    // change-binding screen opens with type 201, its result returning under
                    // request code 1001.
                    BindUserInfo bindInfo = info.getData();
                    bindInfo.setMobile(phone);
                    ARouter.getInstance().build("/activity/ChangeBindingActivity")
                            .withInt("change.bind.type", 201)
                            .withSerializable("data", bindInfo)
                            .navigation(activity, 1001);
                } else {
                    ToastManager.show(new CenterTextToast(info.getMsg()));
                }
            }

            @Override
            public void onCache(HttpOriginInfo data) {
            }

            @Override
            public void onComplete() {
                // Hides the loading indicator that verifyCode showed.
                if (loginCodeView != null) {
                    loginCodeView.setLoadingVisibility(View.GONE);
                }
            }

            @Override
            public void onError(CoApiError error) {
                // Errors only show a toast with the error's message.
                ToastManager.show(new CenterTextToast(error.comsg));
            }
        });
    }


}
