/*
 * Defines the Realm accessor contract for a model keyed by voice_id, with int and float indexes
 * and an int voice_delete value.
 */
package io.realm;

public interface HumanVoiceConfigTempRealmProxyInterface {
    public int realmGet$voice_id();
    public float realmGet$voice_index_float();
    public int realmGet$voice_index();
    public int realmGet$voice_delete();
    public void realmSet$voice_id(int value);
    public void realmSet$voice_index_float(float value);
    public void realmSet$voice_index(int value);
    public void realmSet$voice_delete(int value);
}
