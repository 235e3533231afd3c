/*
 * Answers membership questions for other modules. The VIP flag comes from UserInfoRepository,
 * while both expiry checks read the Member held by BaseApplicationLike and treat a missing member
 * as not expired.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.UserInfoModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.priteza.fenroren.library.model.Member;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class UserInfoModuleServiceImpl implements UserInfoModuleService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isUserVip() {
        return UserInfoRepository.instance().isVip();
    }

    /**
     * 会员服务等，是否过期了
     */
    @Override
    public boolean isUserVipExpired() {
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return false;
        }
        // vip_expires is compared in epoch seconds. Zero or negative means no expiry date, and a
        // future date returns false whatever the auto-renew flag.
        if (member.getVip_expires() > 0) {
            if (isExpire(member.getVip_expires())) {//已过期
                return true;

            } else {//即将过期  是否自动续费?
                if (member.isIs_auto_renew()) {
                }
            }
        }
        return false;
    }

    /**
     * 用户购买的声音，是否过期了
     */
    @Override
    public boolean isUserSoundExpired() {
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) {
            return false;
        }
        // Expired only when the member has a sound service (have_sound 1) and is_sound is anything
        // but 1.
        if (member.getSound().getHave_sound() == 1) {//存在声音服务
            if (member.getSound().getIs_sound() != 1) {//不可以用
                return true;
            } else {
                if (member.getSound().getAuto_renew_cycle() == 1) {//自动续费
                }
            }
        }
        return false;
    }

    /**
     * An expiry strictly earlier than the current epoch second counts as expired. With now at
     * 1,700,000,000 s, 1,699,999,999 is expired and 1,700,000,000 is not.
     */
    private boolean isExpire(int expireTime){
        return expireTime<(System.currentTimeMillis()/1000);
    }
}
