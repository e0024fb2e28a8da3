/*
 * Refreshes properties one at a time on a single daemon thread. addRefreshTask queues a property
 * id; loop takes the oldest id, rebuilds it through KFNative, and reports the result to the log
 * and the building callback. The tasks list serves both as the queue and as the lock for paused
 * and running, so requirePause and resume can keep file work from overlapping a rebuild. Nothing
 * is processed until start has run.
 */
package com.telveza.vrhouse.aicapture.kfaiprocess;

import android.util.Log;

import com.telveza.vrhouse.aicapture.util.JniCallBackUtils;
import com.telveza.vrhouse.propertydatamodel.PropertyDataUtil;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Background worker that rebuilds a property's txt data (process, view, shoot-frame data) after capture.
 * Tasks run one at a time on their own thread; capture and upload pause it while they touch the files.
 */
public final class GyrosJavaWorker {
    private static final String TAG = "GyrosJavaWorker";
    /**
     * Pending ids, oldest first; this list's lock also guards paused and running.
     */
    private static final LinkedList<String> tasks = new LinkedList<>();
    private static boolean paused = false;
    private static String running = null;
    private static Thread thread;

    private GyrosJavaWorker() {
    }

    public static synchronized void start() {
        // Calling start again while the thread is alive does nothing, so only one worker runs.
        if (thread != null && thread.isAlive()) return;
        thread = new Thread(GyrosJavaWorker::loop, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    /** Waits for the running task to end; no further task starts until resume. */
    public static void requirePause() {
        synchronized (tasks) {
            paused = true;
            // The 100 ms wait rechecks running even if a notify is missed. An interrupt returns
            // early and leaves paused set.
            while (running != null) {
                try {
                    tasks.wait(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public static void resume() {
        synchronized (tasks) {
            paused = false;
            tasks.notifyAll();
        }
    }

    public static boolean isPaused() {
        synchronized (tasks) {
            return paused;
        }
    }

    public static void addRefreshTask(String propertyId) {
        synchronized (tasks) {
            // An id that is already waiting is not queued twice, but an id that is being rebuilt
            // can be queued again.
            if (!tasks.contains(propertyId)) tasks.add(propertyId);
            tasks.notifyAll();
        }
    }

    public static void removePropertyTasks(String propertyId) {
        synchronized (tasks) {
            // Removes only waiting copies of the id; a rebuild already running for it carries on.
            Iterator<String> it = tasks.iterator();
            while (it.hasNext()) {
                if (it.next().equals(propertyId)) it.remove();
            }
        }
    }

    public static int pendingTasks() {
        synchronized (tasks) {
            return tasks.size();
        }
    }

    private static void loop() {
        while (true) {
            String propertyId;
            synchronized (tasks) {
                while (paused || tasks.isEmpty()) {
                    try {
                        tasks.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                propertyId = tasks.removeFirst();
                // running is set in the same locked step as the removal, so requirePause cannot
                // miss a task that was just taken.
                running = propertyId;
            }
            try {
                int result = KFNative.refreshTxtData(PropertyDataUtil.INSTANCE.getPropertyPath(propertyId));
                // A result of 0 means success and is logged at level 2 with progress 100. Any
                // other result is logged at level 4 and reported as progress -1.
                outputLog(propertyId, result == 0 ? 2 : 4, "refresh txt data -> " + result, "GyrosWorker");
                JniCallBackUtils.onBuilding(propertyId, result == 0 ? 100 : -1);
            } catch (Throwable t) {
                Log.e(TAG, "refresh " + propertyId, t);
            } finally {
                // running is cleared even when the rebuild throws, so a caller waiting in
                // requirePause is always released.
                synchronized (tasks) {
                    running = null;
                    tasks.notifyAll();
                }
            }
        }
    }

    /** Appends a line to the property's Logs/capture.log (levels: 2 info, 4 error). */
    public static void outputLog(String propertyId, int level, String msg, String tag) {
        if (level >= 4) Log.e(TAG, tag + ": " + msg);
        else Log.d(TAG, tag + ": " + msg);
        // Logcat always gets the line; the file gets it only when the id is non-empty and the
        // property folder already exists.
        if (propertyId == null || propertyId.isEmpty()) return;
        File dir = new File(PropertyDataUtil.INSTANCE.getPropertyPath(propertyId));
        if (!dir.isDirectory()) return;
        File logs = new File(dir, "Logs");
        logs.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Locking on the class stops lines from several threads from interleaving in the file.
        synchronized (GyrosJavaWorker.class) {
            try (FileWriter w = new FileWriter(new File(logs, "capture.log"), true)) {
                w.write(time + " [" + level + "] [" + tag + "] " + msg + "\n");
            } catch (Exception e) {
                Log.e(TAG, "log", e);
            }
        }
    }
}
