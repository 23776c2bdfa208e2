/*
 * Runs queued tasks one at a time. a(task) registers this object with the task, queues it and
 * starts it if nothing is running, and the a() callback clears the current task and starts the
 * next. Each started task is given the single-thread executor b, whose unbounded queue a holds
 * runnables waiting for that thread.
 */
package com.iab.omid.library.startapp.walking.a;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class c_2 implements b.a {
    public final ArrayDeque<b> c = new ArrayDeque<>();
    public b d = null;
    public final BlockingQueue<Runnable> a = new LinkedBlockingQueue<>();
    /**
     * One core and one maximum thread with an unbounded queue, so submitted runnables run one
     * after another; the 1-second keep-alive applies only to threads above the core size.
     */
    public final ThreadPoolExecutor b = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.a);

    public final void a(b task) {
        task.a(this);
        this.c.add(task);
        // d is null only when no task is running, so a task added while another runs waits in c
        // until a() is called.
        if (this.d == null) {
            b();
        }
    }

    @Override
    public final void a() {
        this.d = null;
        b();
    }

    public final void b() {
        // poll returns null on an empty queue, leaving d null so the next a(task) starts at once.
        this.d = this.c.poll();
        if (this.d != null) {
            this.d.a(this.b);
        }
    }
}
