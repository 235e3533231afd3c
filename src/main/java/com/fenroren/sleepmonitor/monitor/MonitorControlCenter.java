/*
 * Controls the monitoring lifecycle. It owns the monitor, the repository and a lazily created
 * VoiceHelper. Each public action first checks monitor.isRuning() and, where relevant, the
 * recorder state, and returns silently when the check fails. While recording, each PCM chunk goes
 * to a new AudioAnalyzeRunnable. Finishing stops the recorder, posts a message to the main looper,
 * ends the sleep session, and on its completion requests an asynchronous report with the caller's
 * saved callback.
 */
package com.fenroren.sleepmonitor.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenroren.sleepmonitor.data.MonitorRepository;
import com.fenroren.sleepmonitor.util.CircByteArray;
import com.fenroren.sleepmonitor.util.PlayInfoUtil;

import rx.functions.Action1;

public class MonitorControlCenter {

    /**
     * Set by finishMonitor or onlyReport and read later when the report is requested; a second
     * call before the report starts overwrites it.
     */
    private IMonitor.CallBack callBack;

    private IMonitor monitor;

    private MonitorRepository monitorRepository;

    private VoiceHelper mVoiceHelper;

    private String voiceFileRootDirPath;

    private PlayInfoUtil mPlayInfoUtil = new PlayInfoUtil();

    /**
     * 构造方法
     */
    public MonitorControlCenter(MonitorConfig monitorConfig,Context context){

        voiceFileRootDirPath = monitorConfig.getVoicefiles();
        monitorRepository = new MonitorRepository(monitorConfig,context);
        monitor = new MonitorHandler(monitorRepository);
        monitor.Initial(context);
    }

    /**
     * Each chunk gets a fresh runnable that captures the play state at that moment.
     */
    private SimpleVoiceProgressListener simpleVoiceProgressListener = new SimpleVoiceProgressListener(){
        @Override
        public Runnable analyzeRunnabl(CircByteArray pcm, long startTimeMs) {
            return new AudioAnalyzeRunnable(startTimeMs,pcm,monitor,monitorRepository,voiceFileRootDirPath,mPlayInfoUtil.isPlay());
        }
    };


    private static final int MSG_FINISH_VOICE_RECORD = 1;

    /**
     * The recorder's finish callback only sends a message, so SetSleepEnd always runs on the main
     * thread, whatever thread stopRecord reports from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_FINISH_VOICE_RECORD){
                voiceAnlzyeFinish();
            }
        }
    };

    private void voiceAnlzyeFinish() {
        monitor.SetSleepEnd(new IMonitor.CallBack() {
            @Override
            public void finish() {
                //此处完成异步报告的上传操作
                monitor.asynReport(callBack);
            }
        });
    }

    //---------------------------------------------状态切换操作--------------------------------------

    /**
     * 新建监听操作
     */
    public void createMonitor(IMonitor.CallBack back){
        // The callback runs as soon as startRecord returns.
        if(monitor.isRuning()){
            return;
        }

        monitor.SetSleepBegin();

        startVoiceRecord();

        if(back != null) back.finish();
    }

    /**
     * 恢复监听操作
     */
    public void recoveryMonitor(final IMonitor.CallBack callBack){
        if(monitor.isRuning()){
            return ;
        }

        monitor.interupt();
        monitor.continu();
        // Recording restarts only once the saved state is emitted; until then nothing records.
        monitorRepository.getAsyncVoiceStat().subscribe(new Action1<String>() {
            @Override
            public void call(String stat) {

                /**
                 * 用已保存的状态恢复监听，然后继续录音
                 */
                monitor.SetSleepRecover(stat);

                startVoiceRecord();
                if(callBack != null) callBack.finish();
            }
        });
    }

    /**
     * 结束监听，录音停止后生成报告
     */
    public void finishMonitor(final IMonitor.CallBack callBack){
        if(!monitor.isRuning()){
            return ;
        }

        this.callBack = callBack;

        mVoiceHelper.stopRecord(new SimpleVoiceProgressListener(){
            @Override
            public void finish() {

                mHandler.sendEmptyMessage(MSG_FINISH_VOICE_RECORD);

            }
        });


    }

    /**
     * 恢复监听
     */
    public void resumeMonitor(){
        // Resumes only when the session is running but the recorder is stopped, the reverse of the
        // condition in pauseMonitor.
        if(monitor.isRuning() && !mVoiceHelper.isRuning()) {
            monitor.SetMonitorContinue();

            startVoiceRecord();
        }
    }

    /**
     * 暂停监听
     */
    public void pauseMonitor(){
        if(monitor.isRuning() && mVoiceHelper.isRuning()) {
            monitor.SetMonitorInterupt();

            // Passing a null listener means no finish message is sent, so pausing never triggers
            // the report.
            mVoiceHelper.stopRecord(null);
        }
    }

    /**
     * 中断进入
     */
    public void interupt(){
        if(monitor.isRuning()) {
            monitor.interupt();
        }
    }

    /**
     * 中断恢复
     */
    public void contin(){
        if(monitor.isRuning()) {
            monitor.continu();
        }
    }

    /**
     * 音乐播放
     */
    public void isPlay(){
        if(monitor.isRuning() && mVoiceHelper.isRuning()) {
            mPlayInfoUtil.play();
        }
    }

    /**
     * 新建报告
     */
    public void onlyReport(IMonitor.CallBack callBack){
        // Only allowed when no session is running; it skips recording and goes straight to the
        // end-and-report path.
        if(monitor.isRuning()){
            return ;
        }

        this.callBack= callBack;
        mHandler.sendEmptyMessage(MSG_FINISH_VOICE_RECORD);
    }

    private void startVoiceRecord(){
        // Created once and reused for every later start.
        if(mVoiceHelper==null) {
            mVoiceHelper = new VoiceHelper(voiceFileRootDirPath);
        }
        mVoiceHelper.startRecord(simpleVoiceProgressListener);
    }
}
