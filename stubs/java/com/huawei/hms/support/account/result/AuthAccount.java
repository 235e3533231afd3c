// Stand-in for the Huawei HMS SDK (not served): a signed-in account. The stand-in never signs anyone in, so none is made outside tests.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String openId;
    private final String displayName;
    private final String avatarUri;

    public AuthAccount(String openId, String displayName, String avatarUri) {
        this.openId = openId;
        this.displayName = displayName;
        this.avatarUri = avatarUri;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUri;
    }
}
