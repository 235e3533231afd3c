/*
 * Moves a phone number that is already bound to another account onto the logged-in account. The
 * constructor reads a BindUserInfo from the intent's "data" extra and fills the view with that
 * account's details. bind() sends a "migrate" request with its mobile number and openid. On
 * success it shows a toast, reloads member data, stores it and updates the music-quality config
 * from the VIP and HiFi flags before and after. It then sets RESULT_OK and closes the screen.
 * getDialogContentTip() gives the warning to show before bind() is called.
 */
package com.ixlanex.brainmusic.presenter.changebind;

import android.app.Activity;
import android.content.Intent;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.ixlanex.brainmusic.api.BindApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BindUserInfo;

public class PhoneBind implements IChangeBind {
    private final BindUserInfo bindUserInfo;
    private final ChangeBindView changeBindView;

    public PhoneBind(ChangeBindView changeBindView, Intent intent) {
        this.changeBindView = changeBindView;
        bindUserInfo = (BindUserInfo) intent.getSerializableExtra("data");
        // Without the extra the screen closes and the field stays null; bind() and
        // getDialogContentTip() both dereference it, so they assume this path was not taken.
        if (bindUserInfo == null) {
            changeBindView.finishActivity();
            return;
        }
        changeBindView.setTip1("你要绑定的手机号 +86 " + bindUserInfo.getMobile() + "，已经绑定下方账号「" + bindUserInfo.getName() + "」");
        changeBindView.setTip2("是否换绑至当前登录账号，换绑后原绑定账号「" + bindUserInfo.getName() + "」的数据将丢失，并且无法登录和恢复");
        changeBindView.setBindID("ID " + bindUserInfo.getId());
        changeBindView.setTitle("绑定手机号");
        changeBindView.setBindUser(bindUserInfo.getName());
        changeBindView.setBindUserAvatar(bindUserInfo.getAvatar());
        changeBindView.setPointNum(bindUserInfo.getPoint());
        changeBindView.setBalanceNum(bindUserInfo.getShell_count_total());
        changeBindView.setVipTimeNum(bindUserInfo.getVip_day());
    }

    @Override
    public void bind() {
        // The cast requires the view's activity to implement CoLifeCycle, or it throws
        // ClassCastException.
        CoHttp.api(BindApi.class).changeBindPhone("migrate", bindUserInfo.getMobile(), bindUserInfo.getOpenid()).call((CoLifeCycle) changeBindView.getActivity(), new CoCallBack<CoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCache(CoInfo cache) {

            }

            @Override
            public void onSuccess(CoInfo response) {
                ToastManager.show(new TopTextWithOKIconToast("已绑定"));
                // The server has confirmed the migration; member data is reloaded so the local VIP
                // and HiFi state match the new binding.
                PayCheckLoader.reloadMemberData(changeBindView.getActivity(), new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member memberInfo) {
                        // These flags are read before the save so that updateMusicQualityConfig
                        // can compare them with the ones read after it.
                        boolean wasVip = UserInfoRepository.instance().isVip();
                        boolean wasHiFi = UserInfoRepository.instance().getIsSound();
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache(
                                "member", memberInfo);
                        MusicConfigUtils.updateMusicQualityConfig(wasVip, wasHiFi, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                        // RESULT_OK tells the caller the binding changed; it is set only after the
                        // member data is stored.
                        changeBindView.getActivity().setResult(Activity.RESULT_OK);
                        changeBindView.finishActivity();
                    }

                    // If the reload fails, nothing happens and the screen stays open, even though
                    // the server bind already succeeded.
                    @Override
                    public void reloadFail() {

                    }
                });
            }

            @Override
            public void onError(CoApiError error) {
                // The server's message is shown and the screen stays open, so the user can try
                // again.
                ToastManager.show(new CenterTextToast(error.comsg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getDialogContentTip() {
        return "换绑后，将无法使用该手机号登录原绑定账号「" + bindUserInfo.getName() + "」，若该账号没有其他登录方式，则无法找回，确认继续换绑？";
    }
}
