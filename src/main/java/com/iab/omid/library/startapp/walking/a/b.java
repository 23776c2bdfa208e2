/*
 * Wraps AsyncTask so that a queue can start a task on its own executor and hear when the task is
 * done. The queue must call a(listener) before a(executor), because onPostExecute calls the
 * listener on the main thread without checking it.
 */
package com.iab.omid.library.startapp.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task of the serial queue c_2: its work runs on the queue's executor, and its listener is told
 * on the main thread when the work is done. The work itself is the subclass's doInBackground.
 */
public abstract class b extends AsyncTask<Object, Void, String> {
    private a listener;

    public final void a(a listener) {
        this.listener = listener;
    }

    public final void a(ThreadPoolExecutor executor) {
        // AsyncTask allows only one execute per instance, so a task can be queued once; a second
        // call throws IllegalStateException.
        executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(String result) {
        listener.a();
    }

    /**
     * Told when a task is done.
     */
    public interface a {
        void a();
    }
}
