/*
 * Defines the Realm accessor contract for a tag model. It holds int and float indexes, String name
 * and cover fields, a to-many link to MusicPlusBrainListModel rows, and a needSync flag beside a
 * long updated_at. All reads and writes of these fields go through the realmGet$/realmSet$ pairs.
 */
package io.realm;

public interface BrainTagModelRealmProxyInterface {
    public float realmGet$indexFloat();
    public int realmGet$tag_index();
    public int realmGet$tagTypeLocal();
    public String realmGet$tag_name();
    public String realmGet$tag_cover();
    /**
     * tipsResId is declared as a String, not an int.
     */
    public String realmGet$tipsResId();
    /**
     * A managed list is live, so changes to it change the stored links straight away.
     */
    public RealmList<com.ixlanex.brainmusic.model.MusicPlusBrainListModel> realmGet$list();
    public int realmGet$tag_id();
    public int realmGet$tag_delete();
    public long realmGet$updated_at();
    public int realmGet$indexPerson();
    public boolean realmGet$needSync();
    public void realmSet$indexFloat(float value);
    public void realmSet$tag_index(int value);
    public void realmSet$tagTypeLocal(int value);
    public void realmSet$tag_name(String value);
    public void realmSet$tag_cover(String value);
    public void realmSet$tipsResId(String value);
    public void realmSet$list(RealmList<com.ixlanex.brainmusic.model.MusicPlusBrainListModel> value);
    public void realmSet$tag_id(int value);
    public void realmSet$tag_delete(int value);
    public void realmSet$updated_at(long value);
    public void realmSet$indexPerson(int value);
    public void realmSet$needSync(boolean value);
}
