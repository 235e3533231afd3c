/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of eleven stored values: seven ints,
 * one String mTitle, two boolean flags and one float indexFloat.
 */
package io.realm;

public interface RestTalkNapTypeRealmProxyInterface {
    public int realmGet$index();
    public int realmGet$rid();
    public int realmGet$mNapType();
    public int realmGet$mNapTime();
    public String realmGet$mTitle();
    public int realmGet$mNapIcon();
    public int realmGet$mBgColor();
    public int realmGet$mTextColor();
    public boolean realmGet$needSync();
    public boolean realmGet$isShowTip();
    /**
     * The float indexFloat is stored beside the int index, each with its own getter and setter, so
     * the two can hold different values.
     */
    public float realmGet$indexFloat();
    public void realmSet$index(int value);
    public void realmSet$rid(int value);
    public void realmSet$mNapType(int value);
    public void realmSet$mNapTime(int value);
    public void realmSet$mTitle(String value);
    public void realmSet$mNapIcon(int value);
    public void realmSet$mBgColor(int value);
    public void realmSet$mTextColor(int value);
    public void realmSet$needSync(boolean value);
    public void realmSet$isShowTip(boolean value);
    public void realmSet$indexFloat(float value);
}
