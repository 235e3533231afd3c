/*
 * Plain data holder for an alarm sound. It carries an id, a top-level function id and type, a tab,
 * a tab name and a name. It also holds up to three tracks, each with its own function id, type,
 * volume, path and read-raw flag. The constructors fill only track one; tracks two and three, tab
 * and tabName are set through setters. AlarmMusicModuleService.parseSelectMusicResult returns this
 * type from a string, or null on failure.
 */
package com.fenroren.commonlib.muduleservice;

/**
 * 类描述：闹钟铃声
 *
 */
public class MusicInfoModel {

    /**
     * Top-level identity of the sound; func_id and func_type sit beside the per-track values and
     * are not derived from them.
     */
    private int id;
    private int func_id;
    private int func_type;
    private String tabName;
    private int tab;
    private String name;
    /**
     * Track fields come in sets with the suffixes 1, 2 and 3. An unset track keeps Java defaults:
     * 0 for ids and types, 0.0f for volume, null for path and false for the read flag.
     */
    private int func_id1;
    private String path1;
    private float volume1;
    private int func_type1;
    private int func_id2;
    private float volume2;
    private String path2;
    private int func_type2;
    private int func_id3;
    private float volume3;
    private String path3;
    private int func_type3;
    /**
     * The constructors map their readRaw argument onto isReadRaw1 only; the flags for tracks two
     * and three change only through setters.
     */
    private boolean isReadRaw1;
    private boolean isReadRaw2;
    private boolean isReadRaw3;

    /**
     * Leaves every field at its default; callers fill it through setters.
     */
    public MusicInfoModel() {

    }

    /**
     * Fills the identity fields and track one except path1, which stays null; tab, tabName and
     * tracks two and three stay at their defaults.
     */
    public MusicInfoModel(int id, int func_id, int func_type, String name, int func_id1, int func_type1, float volume1, boolean readRaw) {
        this.id = id;
        this.func_id = func_id;
        this.func_type = func_type;
        this.name = name;
        this.func_id1 = func_id1;
        this.func_type1 = func_type1;
        this.volume1 = volume1;
        this.isReadRaw1 = readRaw;
    }

    /**
     * Same as the overload above but also sets path1; the argument order puts volume1 before
     * path1.
     */
    public MusicInfoModel(int id, int func_id, int func_type, String name, int func_id1, int func_type1, float volume1, String path1, boolean readRaw) {
        this.id = id;
        this.func_id = func_id;
        this.func_type = func_type;
        this.name = name;
        this.func_id1 = func_id1;
        this.func_type1 = func_type1;
        this.volume1 = volume1;
        this.path1 = path1;
        this.isReadRaw1 = readRaw;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFunc_id1() {
        return func_id1;
    }

    public void setFunc_id1(int func_id1) {
        this.func_id1 = func_id1;
    }

    public int getFunc_id2() {
        return func_id2;
    }

    public void setFunc_id2(int func_id2) {
        this.func_id2 = func_id2;
    }

    public int getFunc_id3() {
        return func_id3;
    }

    public void setFunc_id3(int func_id3) {
        this.func_id3 = func_id3;
    }

    public int getFunc_type1() {
        return func_type1;
    }

    public void setFunc_type1(int func_type1) {
        this.func_type1 = func_type1;
    }

    public int getFunc_type2() {
        return func_type2;
    }

    public void setFunc_type2(int func_type2) {
        this.func_type2 = func_type2;
    }

    public int getFunc_type3() {
        return func_type3;
    }

    public void setFunc_type3(int func_type3) {
        this.func_type3 = func_type3;
    }

    public float getVolume1() {
        return volume1;
    }

    public void setVolume1(float volume1) {
        this.volume1 = volume1;
    }

    public float getVolume2() {
        return volume2;
    }

    public void setVolume2(float volume2) {
        this.volume2 = volume2;
    }

    public float getVolume3() {
        return volume3;
    }

    public void setVolume3(float volume3) {
        this.volume3 = volume3;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getPath3() {
        return path3;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

    /**
     * Bean-style tools derive the property name readRaw1 from these accessors. Field-based
     * serializers see the field name isReadRaw1 instead.
     */
    public boolean isReadRaw1() {
        return isReadRaw1;
    }

    public void setReadRaw1(boolean readRaw1) {
        isReadRaw1 = readRaw1;
    }

    public boolean isReadRaw2() {
        return isReadRaw2;
    }

    public void setReadRaw2(boolean readRaw2) {
        isReadRaw2 = readRaw2;
    }

    public boolean isReadRaw3() {
        return isReadRaw3;
    }

    public void setReadRaw3(boolean readRaw3) {
        isReadRaw3 = readRaw3;
    }
}
