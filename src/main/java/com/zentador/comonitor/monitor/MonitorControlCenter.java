/*
 * Holds the state of one monitoring session: it builds the Monitor object and a repository and
 * store, and a VoiceAnalyseHelper that shares all three. Tasks against this center run on its
 * single-thread executor. The session fields are volatile, so values these tasks write can be read
 * from other threads.
 */
package com.zentador.comonitor.monitor;

import android.content.Context;
import android.os.Handler;

import com.zentador.android.data.MonitorRepository;
import com.zentador.android.data.MonitorStore;
import com.zentador.android.task.Clock;
import com.zentador.comonitor.bean.MonitorInfo;
import com.zentador.comonitor.data.IMonitorRepository;
import com.ixlanex.brainmusic.utils.Monitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用来管理 SDK
 */
public class MonitorControlCenter {
	public final Monitor monitor;

	public volatile String sessionId;
	public volatile long startTime;
	public MonitorInfo monitorInfo;

	public final IMonitorRepository repository;
	public final MonitorStore store;
	public final ExecutorService executor;
	public final Handler handler;

	public final VoiceAnalyseHelper voiceAnalyser;

    // 事件记录, 每项为 {状态, 时间}
    public final long[][] records = new long[60][2];
    /**
     * Index of the last filled slot in records; -1 means the log is empty, so the first sample
     * lands in slot 0.
     */
    public int recordIndex = -1;

	public interface Callback {
		/**
		 * 返回结果
		 */
		void result(int type);
	}

	static final int STATE_DEFAULT = 1;

	/**
	 * Callers branch on this value; a stop treats 3 as the sleeping state.
	 */
	public volatile int state = STATE_DEFAULT;
	public MonitorControlCenter(Context context, Handler handler) {
		monitor = new Monitor();
		monitor.GetAuthCode(context,  "YOUR_MONITOR_AUTH_KEY");
		executor = Executors.newSingleThreadExecutor();
		repository = new MonitorRepository(context);
		store = new MonitorStore(context);
		this.voiceAnalyser = new VoiceAnalyseHelper(context, monitor, repository, store);
		this.handler = handler;
	}

    /**
     * Returns false once all 60 slots (indices 0 to 59) are filled, and drops the sample instead
     * of overwriting one.
     */
    public final boolean recordSample(int status) {
	    if(recordIndex >= 59) {
	        return false;
        }
        recordIndex++;
	    records[recordIndex][0] = status;
	    records[recordIndex][1] = Clock.now();
        return true;
    }
}
