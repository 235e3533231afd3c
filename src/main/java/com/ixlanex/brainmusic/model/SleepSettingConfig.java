/*
 * Holds the bedtime and alarm settings as one object that is stored as a single JSON string in
 * private SharedPreferences. getLatestInstance reads and parses that string, falling back to a
 * fresh instance with field defaults, and then always runs initSleepConfig. initSleepConfig copies
 * older alarm settings from AlarmHelper the first time and sets a flag so it does not do this
 * again. Callers change fields through the setters and then call commit, which serializes the
 * whole object back under the same key. Nothing is written until commit is called, including the
 * migration result.
 */
package com.ixlanex.brainmusic.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.CoLogger;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;
import com.ixlanex.brainmusic.sleep.AlarmHelper;

import java.util.ArrayList;
import java.util.List;

public class SleepSettingConfig {
    /**
     * Name of the private SharedPreferences file; getLatestInstance and commit must use the same
     * name, or saved settings would not be found on the next load.
     */
    private static final String SLEEP_SETTING_CONFIG_FILE = "sleep.setting.config.file";//睡前设置配置
    /**
     * The only key in that file, holding the whole object as fastjson text.
     */
    public static final String SLEEP_SETTING_DATA = "sleep.setting.data";//睡前设置配置


    //闹钟铃声
    private int mAlarmMID = -1;//铃声对应的mid
    /**
     * Default 0 matches the ID that the upgrade branch of initSleepConfig assigns to the built-in
     * ringtone.
     */
    private int mAlarmMusicID = 0;
    /**
     * Default 12 is the same func_type the upgrade branch gives the built-in ringtone model.
     */
    private int mAlarmMusicType = 12;//闹钟音乐类型
    private int mAlarmMusicTab = 0;
    /**
     * Starts empty rather than null, so a fresh instance returns a usable list before anything is
     * chosen.
     */
    private List<SelectMusicResult.SelectMusicModel> mAlarmMusicModels = new ArrayList<>();

    public int getAlarmMID() {
        return mAlarmMID;
    }

    public void setAlarmMID(int mAlarmMID) {
        this.mAlarmMID = mAlarmMID;
    }

    public int getHelpSleepMID() {
        return mHelpSleepMID;
    }

    public void setHelpSleepMID(int mHelpSleepMID) {
        this.mHelpSleepMID = mHelpSleepMID;
    }

    /**
     * Only returned while mHelpSleepMusicID is not -1; otherwise the getter builds the default
     * list instead.
     */
    private List<SelectMusicResult.SelectMusicModel> mHelpSleepMusicModels = new ArrayList<>();

    //助眠音乐
    private int mHelpSleepMID = -1;
    /**
     * -1 is the "nothing chosen" value that getHelpSleepMusicModels checks.
     */
    private int mHelpSleepMusicID = -1;
    private int mHelpSleepMusicType = -1;
    private int mHelpSleepMusicTab = 0;

    /**
     * Starts as true, so a fresh or unparsable config has the challenge on.
     */
    private boolean isOpenSleepChallenge = true;//是否开启睡眠挑战

    private boolean isShowRealTimeDB = true;//是否显示实时分贝

    public boolean isShowRealTimeDB() {
        return isShowRealTimeDB;
    }

    public void setShowRealTimeDB(boolean showRealTimeDB) {
        this.isShowRealTimeDB = showRealTimeDB;
    }

    private boolean canSetTimingSecond = true;   //是否支持秒级定时
    /**
     * Migration guard: while false, initSleepConfig copies values from AlarmHelper and then sets
     * it to true, so later loads of a committed config skip the copy.
     */
    private boolean isLoadOldSet = false;   //老用户是否设置过属性


    private boolean isStreamAlarmMode;//是否流式闹钟播放模式
    /**
     * The default of 5 only holds if migration does not run; initSleepConfig replaces it with
     * AlarmHelper.getAlarmDelayTime().
     */
    private int mDelayTime = 5; // 延时闹钟，默认用5分钟

    public boolean isHardMode() {
        return isHardMode;
    }

    public void setHardMode(boolean hardMode) {
        isHardMode = hardMode;
    }

    private boolean isHardMode;// 是否硬核模式

    public boolean isDetectVibration() {
        return isDetectVibration;
    }

    public void setDetectVibration(boolean detectVibration) {
        isDetectVibration = detectVibration;
    }

    private boolean isDetectVibration;//是否检测手机震动

    public boolean isRecordVoiceAndSnore() {
        return isRecordVoiceAndSnore;
    }

    public void setRecordVoiceAndSnore(boolean recordVoiceAndSnore) {
        isRecordVoiceAndSnore = recordVoiceAndSnore;
    }

    private boolean isRecordVoiceAndSnore;//是否检测梦话和鼾声

    public boolean isOpenSleepChallenge() {
        return isOpenSleepChallenge;
    }

    public boolean isCanSetTimingSecond() {
        return canSetTimingSecond;
    }

    public void setCanSetTimingSecond(boolean canSetTimingSecond) {
        this.canSetTimingSecond = canSetTimingSecond;
    }

    public boolean isLoadOldSet() {
        return isLoadOldSet;
    }

    public void setLoadOldSet(boolean loadOldSet) {
        isLoadOldSet = loadOldSet;
    }

    public boolean isStreamAlarmMode() {
        return isStreamAlarmMode;
    }

    public void setStreamAlarmMode(boolean streamAlarmMode) {
        isStreamAlarmMode = streamAlarmMode;
    }

    public int getDelayTime() {
        return mDelayTime;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setOpenSleepChallenge(boolean openSleepChallenge) {
        this.isOpenSleepChallenge = openSleepChallenge;
    }

    public List<SelectMusicResult.SelectMusicModel> getAlarmMusicModels() {
        return mAlarmMusicModels;
    }

    public void setAlarmMusicModels(List<SelectMusicResult.SelectMusicModel> alarmMusicModels) {
        mAlarmMusicModels = alarmMusicModels;
    }

    /**
     * When the ID is still -1, returns a newly built default list, so a list stored through the
     * setter is hidden until an ID is also set. Because fastjson serializes through getters,
     * commit stores these defaults in that case.
     */
    public List<SelectMusicResult.SelectMusicModel> getHelpSleepMusicModels() {
        if (mHelpSleepMusicID == -1) {
            return getDefaultMusics();
        }
        return mHelpSleepMusicModels;
    }

    /**
     * Stores the caller's list reference as is, with no copy.
     */
    public void setHelpSleepMusicModels(List<SelectMusicResult.SelectMusicModel> helpSleepMusicModels) {
        mHelpSleepMusicModels = helpSleepMusicModels;
    }

    /**
     * 获取最新版本的SleepSettingConfig
     * @param mContext
     * @return
     */
    public static SleepSettingConfig getLatestInstance(Context mContext) {
        // Uses the same private file and key that commit writes to.
        SharedPreferences sp = mContext.getSharedPreferences(SLEEP_SETTING_CONFIG_FILE, Context.MODE_PRIVATE);
        // A missing key gives an empty string.
        String localSP = sp.getString(SLEEP_SETTING_DATA, "");
        SleepSettingConfig config = new SleepSettingConfig();
        try {
            // If the text is empty, malformed, or parses to null, the freshly constructed config
            // with field defaults is kept; exceptions are swallowed.
            SleepSettingConfig parsed = JSON.parseObject(localSP, SleepSettingConfig.class);
            if (parsed != null) {
                config = parsed;
            }
        } catch (Exception e) {

        }
        // Runs for both a parsed and a default config, so a first load with no saved data also
        // migrates from AlarmHelper.
        config.initSleepConfig();
        return config;

    }

    public int getAlarmMusicTab() {
        return mAlarmMusicTab;
    }

    public void setAlarmMusicTab(int mAlarmMusicTab) {
        this.mAlarmMusicTab = mAlarmMusicTab;
    }

    public int getHelpSleepMusicTab() {
        return mHelpSleepMusicTab;
    }

    public void setHelpSleepMusicTab(int helpSleepMusicTab) {
        this.mHelpSleepMusicTab = helpSleepMusicTab;
    }

    public String getAlarmMusicName() {
        return mAlarmMusicName;
    }

    public void setAlarmMusicName(String alarmMusicName) {
        this.mAlarmMusicName = alarmMusicName;
    }

    /**
     * An empty or null stored name is reported as a fixed default name; commit then saves that
     * default, because serialization reads through this getter.
     */
    public String getHelpSleepMusicName() {
        if (TextUtils.isEmpty(mHelpSleepMusicName)) {
            // Fallback display name used when no help-sleep track name has been saved.
            return "夜雨助眠";
        }
        return mHelpSleepMusicName;
    }

    public void setHelpSleepMusicName(String helpSleepMusicName) {
        this.mHelpSleepMusicName = helpSleepMusicName;
    }

    private String mAlarmMusicName;//闹钟音乐名称
    private String mHelpSleepMusicName;//助眠音乐名称

    public int getNoiseMusicPlayTime() {
        return mNoiseMusicPlayTime;
    }

    public void setNoiseMusicPlayTime(int noiseMusicPlayTime) {
        this.mNoiseMusicPlayTime = noiseMusicPlayTime;
    }

    public boolean isAutoPlayMusic() {
        return isAutoPlayMusic;
    }

    public void setAutoPlayMusic(boolean autoPlayMusic) {
        this.isAutoPlayMusic = autoPlayMusic;
    }

    //噪音免打扰
    private boolean isAutoPlayMusic;//是否自动播放助眠音乐
    /**
     * Default of 1800 used until a value is set or parsed.
     */
    private int mNoiseMusicPlayTime = 1800;//噪音免打扰播放时长

    public int getNoPainWakeUpTime() {
        return mNoPainWakeUpTime;
    }

    public void setNoPainWakeUpTime(int noPainWakeUpTime) {
        this.mNoPainWakeUpTime = noPainWakeUpTime;
    }

    //无痛唤醒
    private int mNoPainWakeUpTime = 1;//无痛唤醒，默认为1分钟

    public boolean isOpenAlarmVibration() {
        return isOpenAlarmVibration;
    }

    public void setOpenAlarmVibration(boolean openAlarmVibration) {
        isOpenAlarmVibration = openAlarmVibration;
    }

    //闹钟震动
    private boolean isOpenAlarmVibration;
    //定时唤醒
    private boolean isOpenTimingWakeUp;

    public boolean isOpenTimingWakeUp() {
        return isOpenTimingWakeUp;
    }

    public void setOpenTimingWakeUp(boolean openTimingWakeUp) {
        isOpenTimingWakeUp = openTimingWakeUp;
    }

    public int getAlarmMusicID() {
        return mAlarmMusicID;
    }

    public void setAlarmMusicID(int alarmMusicID) {
        this.mAlarmMusicID = alarmMusicID;
    }

    public int getAlarmMusicType() {
        return mAlarmMusicType;
    }

    public void setAlarmMusicType(int alarmMusicType) {
        this.mAlarmMusicType = alarmMusicType;
    }

    public int getHelpSleepMusicID() {
        return mHelpSleepMusicID;
    }

    public void setHelpSleepMusicID(int helpSleepMusicID) {
        this.mHelpSleepMusicID = helpSleepMusicID;
    }

    public int getHelpSleepMusicType() {
        return mHelpSleepMusicType;
    }

    public void setHelpSleepMusicType(int helpSleepMusicType) {
        this.mHelpSleepMusicType = helpSleepMusicType;
    }

    /**
     * Serializes every getter-exposed property of this object, overwrites the single stored
     * string, and returns the JSON that was written.
     */
    public String commit(Context mContext) {
        String str = JSON.toJSONString(this);
        SharedPreferences sp = mContext.getSharedPreferences(SLEEP_SETTING_CONFIG_FILE, Context.MODE_PRIVATE);
        // commit() writes synchronously before returning, so the next getLatestInstance sees this
        // state.
        sp.edit().putString(SLEEP_SETTING_DATA, str).commit();
        return str;
    }

    /**
     * Builds a new list on every call, with three free models that all have func_type 2 and
     * func_id 13, 15 and 17. Changing one returned model does not affect later calls.
     */
    public List<SelectMusicResult.SelectMusicModel> getDefaultMusics() {
        List<SelectMusicResult.SelectMusicModel> models = new ArrayList<>();
        SelectMusicResult.SelectMusicModel rainFlower = new SelectMusicResult.SelectMusicModel();
        rainFlower.setColor("#3fa8f4");
        rainFlower.setVolume(0.75f);
        rainFlower.setPrice("0");
        rainFlower.setOrigin_price("0");
        rainFlower.setIcon("file:///android_asset/photo/Breathstudy_img01_BGM.png");
        rainFlower.setName("雨打芭蕉");
        rainFlower.setFunc_type(2);
        rainFlower.setFunc_id(13);
        models.add(rainFlower);

        SelectMusicResult.SelectMusicModel redKettle = new SelectMusicResult.SelectMusicModel();
        redKettle.setColor("#ff785c");
        redKettle.setVolume(0.4f);
        redKettle.setPrice("0");
        redKettle.setOrigin_price("0");
        redKettle.setIcon("file:///android_asset/photo/Breathstudy_img03_BGM.png");
        redKettle.setName("红泥小炉");
        redKettle.setFunc_type(2);
        redKettle.setFunc_id(15);
        models.add(redKettle);

        SelectMusicResult.SelectMusicModel cricket = new SelectMusicResult.SelectMusicModel();
        cricket.setColor("#065784");
        cricket.setVolume(0.2f);
        cricket.setPrice("0");
        cricket.setOrigin_price("0");
        cricket.setIcon("file:///android_asset/photo/Breathstudy_img05_BGM.png");
        cricket.setName("夜虫啾啾");
        cricket.setFunc_type(2);
        cricket.setFunc_id(17);
        models.add(cricket);

        return models;
    }

    //针对老版本升级，新曾的配置需默认设置默认值
    private void initSleepConfig() {
        // Runs once per stored config: after the flag is set and commit is called, later loads
        // skip this block.
        if (!isLoadOldSet()) {//老版本用户进行读取本地数据
            setLoadOldSet(true);
            // These five values are taken from AlarmHelper and overwrite whatever the parsed JSON
            // held.
            setNoPainWakeUpTime(AlarmHelper.getNoPainWakeTime());
            setDelayTime(AlarmHelper.getAlarmDelayTime());
            setStreamAlarmMode(AlarmHelper.isStreamAlarmMode());
            setOpenTimingWakeUp(AlarmHelper.isAlarmEnable());
            setOpenAlarmVibration(AlarmHelper.isAlarmVibration());
            AlarmMusicBean alarmMusicBean = AlarmHelper.getAlarmRingMusic();//获取闹钟铃声
            // func_type -1 marks an old install where no ringtone was chosen; it is turned into
            // the built-in ringtone with func_type 12 and func_id 0.
            if (alarmMusicBean.getFunc_type() == -1) {//老版本的铃声为-1，未选择闹钟的直接是默认多普勒，转成bean设置
                CoLogger.d("老版本升级");
                alarmMusicBean.setFunc_type(12);
                alarmMusicBean.setFunc_id(0);
                alarmMusicBean.setId(-1);
                alarmMusicBean.setName("多普勒");
                // Writes the converted bean back to AlarmHelper so that it also stops reporting
                // -1.
                AlarmHelper.setAlarmRingMusic(alarmMusicBean);
                // Keeps the fields in step with the bean: music ID 0, MID -1 and type 12, the same
                // as the field defaults.
                setAlarmMusicID(0);
                setAlarmMID(-1);
                setAlarmMusicType(12);
                //使用多普勒铃声进行初始化
                SelectMusicResult.SelectMusicModel musicModel = new SelectMusicResult.SelectMusicModel();
                musicModel.setFunc_id(0);
                musicModel.setFunc_type(12);
                musicModel.setName("多普勒");
                // The built-in ringtone is played from this fixed file name rather than a
                // downloaded path.
                musicModel.setPath("alarm_duopule.mp3");//多普勒的路径是固定值
                musicModel.setVolume(1.0f);
                musicModel.setOrigin_price("0");
                musicModel.setPrice("0");
                List<SelectMusicResult.SelectMusicModel> musicModels=new ArrayList<>();
                musicModels.add(musicModel);
                // Replaces any parsed alarm list with this single-entry list; it is persisted only
                // when commit is called.
                setAlarmMusicModels(musicModels);//保存到类里面
            }



        }
    }
}
