/*
 * Checks the order in which the queue c_2 runs tasks that record their start and end and block on
 * one shared latch. The next task starts only after the main thread has handled the previous
 * task's completion. For that reason the test polls sometimes with and sometimes without running
 * the main looper, to show which steps happen on their own.
 */
package com.iab.omid.library.startapp.walking.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialQueueTest {
    /**
     * Synchronized, because tasks add events on the executor's thread while the test reads the
     * size.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every task waits here until countDown, so the first task is still running while the queue is
     * inspected.
     */
    final CountDownLatch release = new CountDownLatch(1);

    class Task extends b {
        final String name;

        Task(String name) {
            this.name = name;
        }

        @Override
        protected String doInBackground(Object... params) {
            events.add(name + " start");
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            events.add(name + " end");
            return name;
        }
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, until count events exist, optionally running
     * main-looper tasks so that finished tasks report done, then asserts the exact count.
     */
    void waitFor(int count, boolean idleMainThread) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            if (idleMainThread) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(10);
        }
        assertEquals(count, events.size());
    }

    @Test
    public void tasksRunOneAtATimeInArrivalOrderEachAfterTheLastReportsDone() throws Exception {
        c_2 queue = new c_2();
        Task first = new Task("first");
        queue.a(first);
        queue.a(new Task("second"));
        queue.a(new Task("third"));
        // The first task becomes the current one at once, while the other two wait in c.
        assertSame(first, queue.d);
        assertEquals(2, queue.c.size());

        waitFor(1, false);
        release.countDown();
        waitFor(2, false);
        // With the main looper not run, the first task's completion is never reported, so the
        // second task still has not started 100 ms later.
        Thread.sleep(100);
        assertEquals("the next waits until the main thread hears the last is done", 2, events.size());

        waitFor(6, true);
        assertEquals(Arrays.asList("first start", "first end", "second start", "second end", "third start", "third end"), events);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the last task has reported done, no current task remains.
        assertNull(queue.d);
    }
}
