/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of twenty-five stored values of a
 * sleep record: eight ints, six longs, ten Strings and one boolean. Lists such as music, actions
 * and voice items are each held as a single String value, so no nested objects appear among these
 * accessors.
 */
package io.realm;

public interface SleepRecordRealmRealmProxyInterface {
    public int realmGet$userId();
    public int realmGet$localID();
    /**
     * Times and durations here are longs, while ids, types and most flags are ints.
     */
    public long realmGet$duration();
    public long realmGet$startTime();
    public String realmGet$musicListJSON();
    public String realmGet$actionItemsJSON();
    /**
     * musicIDs and musicNames are plain Strings, so several ids or names have to fit in one text
     * value.
     */
    public String realmGet$musicIDs();
    public String realmGet$voiceItemsJSON();
    public String realmGet$musicNames();
    public long realmGet$playMusicStartTime();
    public long realmGet$playMusicEndTime();
    public int realmGet$musicType();
    public String realmGet$voiceAnalyzeItemJSON();
    public String realmGet$voiceStatisticItemJSON();
    public String realmGet$thingItemsJSON();
    public String realmGet$statusItemsJSON();
    /**
     * needSync is the only boolean in this set; the other flag-like values are ints.
     */
    public boolean realmGet$needSync();
    public int realmGet$syncApple();
    public int realmGet$record_id();
    public int realmGet$sleepType();
    public long realmGet$endTime();
    public long realmGet$created_at();
    /**
     * delete is an int value read and written like the others; these accessors themselves remove
     * no record.
     */
    public int realmGet$delete();
    public String realmGet$reportSaveData();
    public int realmGet$voiceMonitorVer();
    public void realmSet$userId(int value);
    public void realmSet$localID(int value);
    public void realmSet$duration(long value);
    public void realmSet$startTime(long value);
    public void realmSet$musicListJSON(String value);
    public void realmSet$actionItemsJSON(String value);
    public void realmSet$musicIDs(String value);
    public void realmSet$voiceItemsJSON(String value);
    public void realmSet$musicNames(String value);
    public void realmSet$playMusicStartTime(long value);
    public void realmSet$playMusicEndTime(long value);
    public void realmSet$musicType(int value);
    public void realmSet$voiceAnalyzeItemJSON(String value);
    public void realmSet$voiceStatisticItemJSON(String value);
    public void realmSet$thingItemsJSON(String value);
    public void realmSet$statusItemsJSON(String value);
    public void realmSet$needSync(boolean value);
    public void realmSet$syncApple(int value);
    public void realmSet$record_id(int value);
    public void realmSet$sleepType(int value);
    public void realmSet$endTime(long value);
    public void realmSet$created_at(long value);
    public void realmSet$delete(int value);
    public void realmSet$reportSaveData(String value);
    public void realmSet$voiceMonitorVer(int value);
}
