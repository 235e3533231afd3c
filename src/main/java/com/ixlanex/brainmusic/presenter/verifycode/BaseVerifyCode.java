/*
 * Shared base for the verification-code presenters: it reads the phone, token, serialized member
 * and an extra parameter map from the launching intent, and keeps the view for subclasses.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class BaseVerifyCode implements IVerifyCode {
    protected String phone;
    protected String token;
    protected LoginCodeView loginCodeView;
    protected HashMap<String, String> content;
    protected String memberString;

    public BaseVerifyCode(LoginCodeView loginCodeView, Intent intent) {
        phone = intent.getStringExtra("phone");
        token = intent.getStringExtra("token");
        memberString = intent.getStringExtra("member");
        String xc = intent.getStringExtra("xc");
        content = (HashMap<String, String>) JSON.parseObject(xc, Map.class);
        // When parsing yields null, an empty map is used so that subclasses can add entries to it.
        if (content == null) {
            content = new HashMap<>();
        }
        this.loginCodeView = loginCodeView;
    }

    @Override
    public void verifyCode(Activity activity, String code) {

    }
}
