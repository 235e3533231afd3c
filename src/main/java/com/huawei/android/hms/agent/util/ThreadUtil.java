/*
 * One shared instance runs background work on a single daemon worker thread, one task at a time in
 * submission order. It runs main-thread work directly when the caller is already on the main
 * thread, and otherwise posts it through a lazily created main-looper handler.
 */
package com.huawei.android.hms.agent.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具：后台任务在一个工作线程上依次执行，结果回到主线程
 */
public final class ThreadUtil {
    public static final ThreadUtil INST = new ThreadUtil();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "HMSAgent-worker");
        // Daemon, so the worker by itself never keeps the process alive.
        t.setDaemon(true);
        return t;
    });

    private Handler mainHandler;

    private ThreadUtil() {
    }

    /**
     * 在工作线程执行
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 在主线程执行：已在主线程时直接执行，否则投递到主线程
     */
    public void executeInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Run inline, so in this case the runnable has finished before the method returns.
            runnable.run();
            return;
        }
        // Created under the lock, so concurrent first calls make only one handler.
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
