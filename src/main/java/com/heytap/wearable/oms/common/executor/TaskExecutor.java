/*
 * Runs submitted tasks on one shared static thread pool whose threads are named with a running
 * counter. Idle threads, core ones included, exit after 30 seconds.
 */
package com.heytap.wearable.oms.common.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The core size stays between 2 and 4: with 8 processors it is max(2, min(7, 4)) = 4, and with
     * 2 processors it is max(2, 1) = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // The counter starts at 1 and is shared by every thread the pool creates, so names run
            // "Oms-B #1", "Oms-B #2" and so on.
            return new Thread(runnable, "Oms-B #" + counter.getAndIncrement());
        }
    };
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>();
    private static final Executor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            30L, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY,
            new ThreadPoolExecutor.CallerRunsPolicy());

    static {
        ((ThreadPoolExecutor) EXECUTOR).allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

}
