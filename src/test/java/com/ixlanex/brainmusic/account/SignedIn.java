package com.ixlanex.brainmusic.account;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.CouponActivityRepository;
import com.fenroren.commonlib.service.GetCouponRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;

import java.lang.reflect.Field;

import stubs.server.StubServer;

/** Signs a user of the stand-in server in, as a finished login leaves the app. */
public final class SignedIn {

    private SignedIn() {
    }

    /** The server's user with a mobile (index 0) or without one (index 1). */
    static Member user(int index) {
        JsonObject user = serverUser(index);
        user.addProperty("token", "token-of-" + user.get("id").getAsInt());
        Member member = JSON.parseObject(user.toString(), Member.class);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        // HttpUtils reads the token from these preferences (set here: a late request of an earlier test would set its own)
        HttpUtils.sp = BaseApplicationLike.getInstance().sp;
        return member;
    }

    /**
     * Nobody signed in, as in a fresh process: the member state that outlives a test (Robolectric makes new
     * preferences a test) is let go. HttpUtils keeps the preferences of its first request's context and reads
     * the token from there; UserInfoRepository keeps the token of the last saved member.
     */
    public static void nobody() {
        HttpUtils.sp = null;
        UserInfoRepository.instance().setMemberStr(null);
        UserInfoRepository.processUpdate(null, 0, false, false, false);
    }

    /**
     * The local records of time-limited offers (shown, claimed) are the member's: the next test's member starts
     * without them. The database singleton keeps the application it was first opened with; the next use opens the
     * next test's own, and the coupon repositories its DAOs.
     */
    static void noLocalOffers() throws Exception {
        for (Class<?> c : new Class<?>[]{CoDataBase.class, CouponActivityRepository.class, GetCouponRepository.class}) {
            Field instance = c.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public static Member member() {
        return user(0);
    }

    static JsonObject serverUser(int index) {
        return StubServer.data("members").getAsJsonObject().getAsJsonArray("users").get(index).getAsJsonObject();
    }
}
