/*
 * Shares the monitor, repository and store of its control center and holds flags that other
 * classes set while voice analysis runs. A stop request parks a callback in stopCallback while
 * listening is on. Each static setter assigns one flag on the given helper and returns the value
 * it was given.
 */
package com.zentador.comonitor.monitor;

import android.content.Context;
import android.os.Handler;

import com.zentador.android.data.MonitorStore;
import com.zentador.comonitor.data.IMonitorRepository;
import com.ixlanex.brainmusic.utils.Monitor;

import java.nio.ByteBuffer;

public class VoiceAnalyseHelper {
	public final Monitor monitor;
	public final Context context;
	public final IMonitorRepository repository;
	public final MonitorStore store;

	public volatile boolean listening;
	/**
	 * Static, so dbActive and dbNum are shared by every helper instance; Controller.setDbActive
	 * writes dbActive.
	 */
	public static boolean dbActive;
	public static int dbNum = 5;

	public CallBack callback;
	public volatile boolean resultPending;
	public CallBack stopCallback;
	public volatile boolean analysing;
	public final Handler handler = new Handler();

	public VoiceAnalyseHelper(Context context, Monitor monitor, IMonitorRepository repository, MonitorStore store) {
		this.context = context;
		this.monitor = monitor;
		this.repository = repository;
		this.store = store;
	}


	public interface CallBack {
		void stopResult(int result);
	}

	/**
	 * Copies only the bytes between position and limit, offset by arrayOffset, so the buffer must
	 * be array-backed; position 4 and limit 10 give a 6-byte array.
	 */
	public static byte[] copyBuffer(VoiceAnalyseHelper helper, ByteBuffer buffer) {
		byte[] data = new byte[buffer.limit() - buffer.position()];
		System.arraycopy(buffer.array(), buffer.arrayOffset() + buffer.position(), data, 0, data.length);
		return data;
	}

	public static boolean setListening(VoiceAnalyseHelper helper, boolean listening) {
		helper.listening = listening;
		return listening;
	}

	public static boolean setResultPending(VoiceAnalyseHelper helper, boolean resultPending) {
		helper.resultPending = resultPending;
		return resultPending;
	}

	public static boolean setAnalysing(VoiceAnalyseHelper helper, boolean analysing) {
		helper.analysing = analysing;
		return analysing;
	}

}
