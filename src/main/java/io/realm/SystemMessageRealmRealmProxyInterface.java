/*
 * Reads and writes a message's int id and its boolean read flag.
 */
package io.realm;

public interface SystemMessageRealmRealmProxyInterface {
    public int realmGet$id();
    public boolean realmGet$read();
    public void realmSet$id(int value);
    public void realmSet$read(boolean value);
}
