/*
 * Lazily builds two shared thread pools, each created by its synchronized getter on first call and
 * reused after that; both pools silently drop tasks they cannot take.
 */
package com.anythink.expressad.foundation.thread;

import android.support.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolHolder {
    /**
     * Public, so callers can read it directly, but it stays null until getCommonPool has run.
     */
    public static ThreadPoolExecutor commonPool = null;
    private static ThreadPoolExecutor reportPool = null;


    public static synchronized ThreadPoolExecutor getCommonPool() {
        if (commonPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable runnable) {
                    Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                    newThread.setName("CommonThreadPool");
                    return newThread;
                }
            };
            // A SynchronousQueue holds no tasks, so any task beyond the 5 busy core threads starts
            // a new thread, up to 200; with 200 busy, the next task is dropped without error, and
            // extra threads end after 15 ms idle.
            commonPool = new ThreadPoolExecutor(5, 200, 15, TimeUnit.MILLISECONDS, new SynchronousQueue(), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }
        return commonPool;
    }

    public static synchronized ThreadPoolExecutor getReportPool() {
        if (reportPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(@NonNull Runnable runnable) {
                    Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                    newThread.setName("ReportThreadPool");
                    return newThread;
                }
            };
            // Tasks beyond 5 busy threads wait in the queue first; the pool grows toward 200
            // threads only once 60 are waiting, and after that new tasks are dropped.
            reportPool = new ThreadPoolExecutor(5, 200, 5, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(60), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }
        return reportPool;
    }
}
