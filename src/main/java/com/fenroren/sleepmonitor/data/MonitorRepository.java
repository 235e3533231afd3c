/*
 * Keeps a monitoring session's data as small text files under the root path from MonitorConfig,
 * plus per-voice rows in the Room database reached through VoiceDao. The operation log and the
 * voice data file are appended to, while the state, user info and preparation files are
 * overwritten. Readers return the raw file text or parse it with fastjson. saveVoiceInfo writes
 * each event both to the voice data file and to the database, and findAndDel later takes a single
 * event back out of the database by its voice id. cleanData removes the session files but leaves
 * the report directory, then starts CleanService.
 */
package com.fenroren.sleepmonitor.data;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenroren.sleepmonitor.CleanService;
import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepUserInfo;
import com.fenroren.sleepmonitor.bean.VoiceInfo;
import com.fenroren.sleepmonitor.db.MonitorDataBase;
import com.fenroren.sleepmonitor.db.dao.VoiceDao;
import com.fenroren.sleepmonitor.db.model.VoiceModel;
import com.fenroren.sleepmonitor.monitor.MonitorConfig;
import com.fenroren.sleepmonitor.util.FileUitls;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonitorRepository implements IMonitorRepository{

    private final static String OPR_FILE = "opr.txt";
    private final static String VOICE_STAT = "voicestat.txt";
    private final static String VOICE_INFO = "voiceinfo.txt";
    private final static String REPORT_FILE = "report.txt";
    private final static String VOICE_DATA = "voicedata.txt";
    private final static String USER_INFO = "userinfo.txt";
    private final static String PREPARE = "prepare.txt";

    /**
     * Begins with a separator because it is concatenated straight onto the root path string
     * instead of being passed as a child name.
     */
    private final static String REPORT_DIR = File.separator + "reportfiles";

    private String mRootDirPath;
    private Context mApplicationContext;
    private VoiceDao mVoiceDao;

    public MonitorRepository(MonitorConfig config,Context applicationContext){
        this.mApplicationContext = applicationContext;

        this.mRootDirPath = config.getRootpath();

        // The DAO comes from the process-wide database singleton, so every repository instance
        // shares the same voiceinfo table.
        mVoiceDao = MonitorDataBase.getInstance(mApplicationContext).voiceDao();
    }


    /**
     * 记录睡眠操作
     */
    @Override
    public void addOperation(long createTime,int type) {
        File voiceStatFile = new File(mRootDirPath, OPR_FILE);
        // Appends time and type, each followed by a comma, so the file is a flat comma list read
        // in pairs; calls with (1200,1) then (5400,2) leave 1200,1,5400,2, which getSleepStartTime
        // reads.
        FileUitls.writeFileFromString(voiceStatFile, String.valueOf(createTime)+","+type+",", true);
    }

    /**
     * 获取睡眠操作
     */
    @Override
    public String getSyncOprs() {
        File voiceStatFile = new File(mRootDirPath, OPR_FILE);
        return FileUitls.readFile2String(voiceStatFile);
    }

    /**
     * 更新监测状态
     */
    @Override
    public void updateVoiceStat(String strStat) {
        File voiceStatFile = new File(mRootDirPath, VOICE_STAT);
        // Overwrites instead of appending, so the file holds only the latest state string.
        FileUitls.writeFileFromString(voiceStatFile, strStat, false);
    }

    @Override
    public String getSyncVoiceStat() {
        return FileUitls.readFile2String(new File(mRootDirPath, VOICE_STAT));
    }

    @Override
    public ReportInfo getSyncReportInfo() {
        // Reads the current report from the report subdirectory that saveReport writes, not from
        // the root directory.
        return JSON.parseObject(FileUitls.readFile2String(new File(mRootDirPath+REPORT_DIR, REPORT_FILE)),ReportInfo.class);
    }

    /**
     * 保存本次监测的动作数据
     */
    @Override
    public void saveVoiceInfo(VoiceInfo[] voiceInfos) {
        // One text string is built for all events and written once after the loop, so nothing
        // reaches the file if an insert throws part way through.
        StringBuilder voiceBuilder = new StringBuilder();
        VoiceModel model = new VoiceModel();
        for(VoiceInfo voiceInfo:voiceInfos){
            // Start time goes to the file in whole seconds, truncated, while the database row
            // keeps the full value; startTime 5999, ntype 1, voiceType 2, cvalue 30, voiceId 7
            // gives 5,1,2,30,7,.
            voiceBuilder.append(voiceInfo.getStartTime()/1000);
            voiceBuilder.append(",");
            voiceBuilder.append(voiceInfo.getNtype());
            voiceBuilder.append(",");
            voiceBuilder.append(voiceInfo.getVoiceType());
            voiceBuilder.append(",");
            voiceBuilder.append(voiceInfo.getCvalue());
            voiceBuilder.append(",");
            voiceBuilder.append(voiceInfo.getVoiceId());
            voiceBuilder.append(",");

            // The database row stores file path and length but not ntype, so findAndDel cannot
            // restore ntype.
            model.setStartTime(voiceInfo.getStartTime());
            model.setVoiceType(voiceInfo.getVoiceType());
            model.setVoiceId(voiceInfo.getVoiceId());
            model.setFilePath(voiceInfo.getFilePath());
            model.setVoiceLen(voiceInfo.getVoiceLenS());
            model.setcValue(voiceInfo.getCvalue());
            mVoiceDao.insert(model);
        }
        File voiceInfoFile = new File(mRootDirPath, VOICE_DATA);
        FileUitls.writeFileFromString(voiceInfoFile,voiceBuilder.toString(), true);
    }

    @Override
    public VoiceInfo findAndDel(int voiceId){
        // Returns null when no row has this voice id; otherwise the row is deleted before its
        // fields are copied out, so a later call with the same id does not get this row again.
        VoiceModel voiceModel = mVoiceDao.query(voiceId);
        VoiceInfo voiceInfo=null;
        if(voiceModel!=null){
            mVoiceDao.delete(voiceModel);
            voiceInfo = new VoiceInfo();
            voiceInfo.setStartTime(voiceModel.getStartTime());
            voiceInfo.setVoiceType(voiceModel.getVoiceType());
            voiceInfo.setVoiceId(voiceModel.getVoiceId());
            voiceInfo.setFilePath(voiceModel.getFilePath());
            voiceInfo.setVoiceLenS(voiceModel.getVoiceLen());
            voiceInfo.setCvalue(voiceModel.getcValue());
        }

        return voiceInfo;
    }

    /**
     * 获取上一次监测时动作的文件数据
     */
    @Override
    public String getSyncVoiceData() {
        File voiceInfoFile = new File(mRootDirPath, VOICE_DATA);
        return FileUitls.readFile2String(voiceInfoFile);
    }

    /**
     * 将报告数据保存为文件
     */
    @Override
    public void saveReport(long endTime,String reportData) {
        File reportFile = new File(mRootDirPath+REPORT_DIR, REPORT_FILE);
        // An existing report is renamed with the current millisecond time in front of its name,
        // which keeps earlier reports in the directory before the new one takes the fixed name.
        if(reportFile.exists()){
            reportFile.renameTo(new File(mRootDirPath+REPORT_DIR, System.currentTimeMillis()+REPORT_FILE));
        }
        FileUitls.writeFileFromString(reportFile,reportData, false);
    }

    /**
     * 清空监测数据
     */
    @Override
    public void cleanData(){
        // Deletes the six root-level files; report files under the report directory are left in
        // place.
        FileUitls.deleteFile(mRootDirPath+File.separator+OPR_FILE);
        FileUitls.deleteFile(mRootDirPath+File.separator+VOICE_STAT);
        FileUitls.deleteFile(mRootDirPath+File.separator+VOICE_DATA);
        FileUitls.deleteFile(mRootDirPath+File.separator+PREPARE);
        FileUitls.deleteFile(mRootDirPath+File.separator+USER_INFO);
        FileUitls.deleteFile(mRootDirPath+File.separator+VOICE_INFO);

        // Further cleanup runs in CleanService, which is started with the application context.
        mApplicationContext.startService(new Intent(mApplicationContext,CleanService.class));
    }

    @Override
    public long getSleepStartTime(){
        String opr = FileUitls.readFile2String(new File(mRootDirPath, OPR_FILE));
        long createTime = 0;
        if(opr!=null&&opr.length()>0){
            // Takes the first field of the operation log, the time of the earliest logged
            // operation, and multiplies it by 1000, so 1200,1,5400,2, gives 1200000. addOperation
            // ends every entry with a comma, so a non-empty log written by it always contains one.
            // An empty or missing log gives 0.
            createTime = Long.parseLong(opr.substring(0,opr.indexOf(",")))*1000;
        }

        return createTime;
    }

    @Override
    public Observable<String> getAsyncVoiceStat() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits the state once per subscription; the file is read on the io scheduler and
                // the value is delivered on the Android main thread.
                subscriber.onNext(FileUitls.readFile2String(new File(mRootDirPath, VOICE_STAT)));
            }
        }).subscribeOn(Schedulers.io() )
                .observeOn(AndroidSchedulers.mainThread() );
    }

    @Override
    public void updateUserInfo(SleepUserInfo userInfo) {
        FileUitls.writeFileFromString(new File(mRootDirPath,USER_INFO),JSON.toJSONString(userInfo),false);
    }

    @Override
    public SleepUserInfo getUserInfo(){
        String userInfoStr = FileUitls.readFile2String(new File(mRootDirPath,USER_INFO));
        // Starts from a default object, so a missing or empty file yields default user info
        // instead of null.
        SleepUserInfo userInfo = new SleepUserInfo();
        if(userInfoStr!=null&&userInfoStr.length()>0){
            userInfo = JSON.parseObject(userInfoStr,SleepUserInfo.class);
        }

        return userInfo;
    }

    @Override
    public void savePrepareData(String prepareData) {
        FileUitls.writeFileFromString(new File(mRootDirPath, PREPARE), prepareData, false);
    }

    @Override
    public String getPrepareData() {
        return FileUitls.readFile2String(new File(mRootDirPath, PREPARE));
    }

}
