/*
 * Base fragment for cancelling an auto-renewing subscription. getTitle picks the confirmation
 * prompt for a subscription type, and cancelSubscribe posts to the matching unsubscribe endpoint.
 * On a success status, it waits one second, reloads the member data, saves it and updates the
 * music quality settings from the VIP and sound flags read before and after the save. It then
 * reports onSuccess. Network errors and non-success statuses reach onFail, and the listener may be
 * null.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public abstract class BaseSubscribeManageFragment extends BaseFragment {
    /**
     * These constants choose both the prompt in getTitle and the endpoint in cancelSubscribe; type
     * 4 is handled only by getTitle.
     */
    public static final int TYPE_VIP = 1;
    public static final int TYPE_SOUND = 2;
    public static final int TYPE_BABY = 3;

    /**
     * onSuccess fires once the post-cancel member reload finishes, whether it succeeded or not;
     * onFail carries a user-facing message.
     */
    public interface UnSubscribeListener{
        void onSuccess();
        void onFail(String error);
    }


    /**
     * TYPE_VIP maps to the monthly prompt, TYPE_SOUND to quarterly, TYPE_BABY to yearly and 4 to
     * daily; any other value falls back to a generic cancel-auto-renew prompt.
     */
    protected String getTitle(int type) {
        switch (type) {
            case TYPE_VIP:
                return "确定取消包月？";
            case TYPE_SOUND:
                return "确定取消包季？";
            case TYPE_BABY:
                return "确定取消包年？";
            case 4:
                return "确定取消包天？";
        }
        return "确定取消自动续费？";
    }

    /**
     * Only the three type constants produce a URL; any other type leaves url null and returns
     * before a request is made, without calling the listener.
     */
    protected void cancelSubscribe(int type, final UnSubscribeListener listener){
        String url = null;
        if (TYPE_VIP == type){
            url = FenroRenConfig.getUrl(getContext(),"vip/unsubscribe");
        }else if (TYPE_SOUND == type){
            url = FenroRenConfig.getUrl(getContext(),"newborn/sounds/unsubscribe");
        }else if (TYPE_BABY == type){
            url = FenroRenConfig.getUrl(getContext(),"newborn/baby/unsubscribe");
        }
        // isEmpty also catches an empty string returned by getUrl, not just null.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        map.put("a", "a");
        params.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, map, params, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base subscriber's error handling runs first, and then the listener gets a
                // fixed network-error message instead of the throwable.
                super.onError(throwable);
                if (listener != null) {
                    listener.onFail("网络异常");
                }
            }


            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Status 1 is the only success value; any other status passes the server's message
                // to onFail.
                if (jsonResult.getStatus() == 1) {
                    // Wait briefly before reloading the member data after unsubscribing
                    Utils.delayLoad(1000L, new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // The delay observer's onError and onCompleted are empty, so a reload
                            // and listener call happen only if the delay emits.
                            PayCheckLoader.reloadMemberData(BaseSubscribeManageFragment.this.getContext(), new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member obj) {
                                    // These flags are read before the new member is saved, so they
                                    // act as the previous state, beside fresh reads taken after
                                    // the save.
                                    boolean isLastVip = UserInfoRepository.instance().isVip();
                                    boolean isLastSound = UserInfoRepository.instance().getIsSound();
                                    // A failure while saving or updating quality settings is only
                                    // printed; onSuccess below still runs.
                                    try {
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", obj);
                                        MusicConfigUtils.updateMusicQualityConfig(isLastVip,
                                                isLastSound,
                                                UserInfoRepository.instance().isVip(),
                                                UserInfoRepository.instance().getIsSound());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void reloadFail() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // The failure is logged only when a listener is present.
                    if (listener != null) {
                        Log.e("FenroRen", "unsubscribe fail" + jsonResult.getMsg());
                        listener.onFail(jsonResult.getMsg());
                    }
                }
            }
        });

    }


}
