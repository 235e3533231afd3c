/*
 * Defines the Realm accessor contract for one position record: a float index, a collectId, a
 * minute value, an item state, and a needSync flag with a long updateTime.
 */
package io.realm;

public interface BrainPlayListPositionRealmProxyInterface {
    /**
     * index is a float here but an int in BrainMusicCollectTemp, so code that copies between the
     * two models must convert it.
     */
    public float realmGet$index();
    public int realmGet$collectId();
    public long realmGet$updateTime();
    public boolean realmGet$needSync();
    public int realmGet$minute();
    public int realmGet$itemState();
    public void realmSet$index(float value);
    public void realmSet$collectId(int value);
    public void realmSet$updateTime(long value);
    public void realmSet$needSync(boolean value);
    public void realmSet$minute(int value);
    public void realmSet$itemState(int value);
}
