/*
 * Defines the Realm accessor contract for a three-field model: a tag_id plus int and float
 * indexes.
 */
package io.realm;

public interface BrainTagTempRealmProxyInterface {
    public int realmGet$tag_id();
    public float realmGet$tag_index_float();
    public int realmGet$tag_index();
    public void realmSet$tag_id(int value);
    public void realmSet$tag_index_float(float value);
    public void realmSet$tag_index(int value);
}
