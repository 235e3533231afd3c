/*
 * Runs a compensation (remedy) order through CoPayHelper and, when it reports a positive result,
 * reloads the member from the server before telling the caller. On a successful reload the new
 * member is saved, music quality settings are adjusted for any change in VIP or sound status, and
 * a login-success signal goes out on the bus and to LoginPresenter. A result of zero or less, a
 * failed reload and a payment error all end in onCompensationOrderFail. The listener may be null,
 * in which case the outcome is dropped.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.LoginPresenter;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.itf.IRemedyCallBack;

public class CompensationOrderUtils {

    public static void executeCompensationOrder(final Activity activity, boolean isCancelOrder, final CompensationOrderListener compensationOrderListener) {
        CoPayHelper.executeCompensationOrder(activity, isCancelOrder, new IRemedyCallBack() {
            @Override
            public void callback(int payResult) {
                // Only a positive payResult counts as a paid order; zero and negatives go to the
                // failure branch.
                if (payResult > 0) {
                    PayCheckLoader.reloadMemberData(activity, new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            // The old VIP and sound flags are read before saving the member, so
                            // the quality update can compare them with the values read after the
                            // save.
                            boolean oldIsVip = UserInfoRepository.instance().isVip();
                            boolean oldIsSound = UserInfoRepository.instance().getIsSound();
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            MusicConfigUtils.updateMusicQualityConfig(oldIsVip, oldIsSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());

                            // Other screens are refreshed as after a login, before the caller's
                            // success callback runs.
                            OttoBus.getInstance().post("loginSuccess");
                            LoginPresenter.notifyLoginSuccess(activity);
                            if (compensationOrderListener != null) {
                                compensationOrderListener.onCompensationOrderSuccess();
                            }
                        }

                        @Override
                        public void reloadFail() {
                            if (compensationOrderListener != null) {
                                compensationOrderListener.onCompensationOrderFail();
                            }
                        }
                    });
                } else {
                    if (compensationOrderListener != null) {
                        compensationOrderListener.onCompensationOrderFail();
                    }
                }
            }

            @Override
            public void onError() {
                if (compensationOrderListener != null) {
                    compensationOrderListener.onCompensationOrderFail();
                }
            }
        });
    }

    /**
     * Each path in the callbacks above ends in one of these two methods when a listener is given.
     */
    public interface CompensationOrderListener {
        void onCompensationOrderSuccess();

        void onCompensationOrderFail();
    }
}
