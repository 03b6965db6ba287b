/*
 * Tests that ThreadPoolHolder returns one named executor per pool and checks how each pool is
 * sized, using tasks that block on a latch to keep workers busy.
 */
package com.anythink.expressad.foundation.thread;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;

public class ThreadPoolHolderTest {
    private final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Each hold task waits on the latch until countDown, which keeps its worker occupied; an
     * interrupt ends the wait early.
     */
    private final Runnable hold = () -> {
        try {
            latch.await();
        } catch (InterruptedException e) {
        }
    };

    private static String threadName(ThreadPoolExecutor pool) throws Exception {
        return pool.submit(() -> Thread.currentThread().getName()).get();
    }

    @Test
    public void commonPoolIsSharedAndNamed() throws Exception {
        assertSame(ThreadPoolHolder.getCommonPool(), ThreadPoolHolder.getCommonPool());
        assertEquals("CommonThreadPool", threadName(ThreadPoolHolder.getCommonPool()));
    }

    @Test
    public void commonPoolDropsTaskPast200Threads() {
        // Clearing the cached field gives this test a new executor with no earlier threads.
        ThreadPoolHolder.commonPool = null;
        ThreadPoolExecutor pool = ThreadPoolHolder.getCommonPool();
        for (int i = 0; i < 201; i++) {
            pool.execute(hold);
        }
        assertEquals(200, pool.getPoolSize());
        // The 201st task is expected to be dropped without an exception and without being counted,
        // once 200 busy threads fill the pool.
        assertEquals(200, pool.getTaskCount());
        latch.countDown();
        pool.shutdown();
        ThreadPoolHolder.commonPool = null;
    }

    @Test
    public void reportPoolIsSharedAndNamed() throws Exception {
        assertSame(ThreadPoolHolder.getReportPool(), ThreadPoolHolder.getReportPool());
        assertEquals("ReportThreadPool", threadName(ThreadPoolHolder.getReportPool()));
    }

    @Test
    public void reportPoolQueues60BeforeGrowing() {
        ThreadPoolExecutor pool = ThreadPoolHolder.getReportPool();
        for (int i = 0; i < 5; i++) {
            pool.execute(hold);
        }
        // Waiting until all five workers are running makes the next 60 tasks go into the queue
        // instead of starting threads.
        while (pool.getActiveCount() < 5) {
            Thread.yield();
        }
        for (int i = 0; i < 60; i++) {
            pool.execute(hold);
        }
        assertEquals(5, pool.getPoolSize());
        assertEquals(60, pool.getQueue().size());
        pool.execute(hold);
        assertEquals(6, pool.getPoolSize());
        latch.countDown();
    }
}
