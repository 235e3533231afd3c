package com.ixlanex.brainmusic.account;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.priteza.fenroren.library.model.Member;

import stubs.server.StubServer;

/** Signs a user of the stand-in server in, as a finished login leaves the app. */
final class SignedIn {

    private SignedIn() {
    }

    /** The server's user with a mobile (index 0) or without one (index 1). */
    static Member user(int index) {
        JsonObject user = serverUser(index);
        user.addProperty("token", "token-of-" + user.get("id").getAsInt());
        Member member = JSON.parseObject(user.toString(), Member.class);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        return member;
    }

    static Member member() {
        return user(0);
    }

    static JsonObject serverUser(int index) {
        return StubServer.data("members").getAsJsonObject().getAsJsonArray("users").get(index).getAsJsonObject();
    }
}
