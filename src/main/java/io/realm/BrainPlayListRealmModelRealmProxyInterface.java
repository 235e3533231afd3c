/*
 * Defines the Realm accessor contract for a titled list model. It carries its own ids, a float
 * index and an item state, and it owns an ordered to-many link to BrainPlayListPosition rows. Like
 * the other models, it pairs a needSync flag with a long updateTime.
 */
package io.realm;

public interface BrainPlayListRealmModelRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$onlineId();
    public String realmGet$title();
    public float realmGet$index();
    public int realmGet$itemState();
    /**
     * On a managed object the returned RealmList is live, so reordering or removing entries
     * rewrites the stored links. Its order is the order the positions are kept in.
     */
    public RealmList<com.ixlanex.brainmusic.model.BrainPlayListPosition> realmGet$playListPositions();
    public boolean realmGet$needSync();
    public long realmGet$updateTime();
    public void realmSet$id(int value);
    public void realmSet$onlineId(int value);
    public void realmSet$title(String value);
    public void realmSet$index(float value);
    public void realmSet$itemState(int value);
    public void realmSet$playListPositions(RealmList<com.ixlanex.brainmusic.model.BrainPlayListPosition> value);
    public void realmSet$needSync(boolean value);
    public void realmSet$updateTime(long value);
}
