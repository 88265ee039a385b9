/*
 * Schedules download tasks through lists of holders (pending, running and finishing), which the
 * synchronized methods guard with this object's monitor. processQueue moves pending holders into
 * the running list and hands them to a lazily built thread pool, up to five at a time after
 * discounting runningCount. It drops any holder whose file another active holder uses. checkBusy
 * rejects a task that is already queued or whose file is taken, and resolveInfo marks a task
 * complete from stored or on-disk data. Outcomes are reported through the TaskManager dispatcher's
 * listener or collected into lists the caller passes.
 */
package download;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import dispatch.Dispatcher;

import execution.BookmarkViewHolder;
import execution.ErrorState;

import app.media2.MediaSource;

import status.TaskStatus;

import storage.TaskBytes;
import storage.TaskSegment;
import storage.TaskStore;

import download.task.DownloadListener;
import download.task.DownloadTask;
import download.task.TaskManager;

import util.InmobiAdapter;

public final class TaskScheduler {
    /** The tasks that are waiting their turn. */
    public final List pendingTasks;

    /** The tasks that are running. */
    public final List runningTasks;

    /** The tasks that are finishing. */
    public final List finishingTasks;

    /** Finishing tasks that were matched again by a busy check for the same task. */
    public final List conflictTasks;

    /** The max parallel running task count. */
    public final int maxParallel;

    /**
     * Subtracted from the running list's size when processQueue counts slots, so the holders it
     * counts do not take up one of the maxParallel slots.
     */
    public final AtomicInteger runningCount;
    /**
     * While above zero, processQueue starts nothing.
     */
    public final AtomicInteger waitingCount;

    /**
     * Store that resolveInfo prepares before building completed info; it is separate from the
     * TaskManager store that the info is read from.
     */
    public TaskStore store;

    public TaskScheduler() {
        pendingTasks = new ArrayList();
        runningTasks = new ArrayList();
        finishingTasks = new ArrayList();
        conflictTasks = new ArrayList();
        // Slot limit that processQueue checks before the loop and after each start.
        maxParallel = 5;
        runningCount = new AtomicInteger();
        waitingCount = new AtomicInteger();
    }

    /**
     * A holder matches when its task is the source itself or its task id equals source.getType().
     * Lists are searched in the order pending, running, finishing, and only the first match
     * counts. A pending match that is neither canceled nor finishing is removed and added to
     * resultArray alone. A canceled or finishing pending match ends the search with nothing added.
     * A running or finishing match stays in place and goes into both arrays, so a caller can tell
     * a dequeued holder from an active one.
     */
    public final synchronized void findTask(MediaSource source, ArrayList resultArray, ArrayList runningArray) {
	    Iterator it;
        it = pendingTasks.iterator();
        while (it.hasNext()) {
	        BookmarkViewHolder queued = (BookmarkViewHolder) it.next();
            DownloadTask task = queued.task;
            if (task != source) {
                if (task.id != source.getType()) {
                    continue;
                }
            }
            if (!queued.canceled && !queued.finishing) {
                it.remove();
                resultArray.add(queued);
                return;
            }
            return;
        }

        for (Iterator it3 = runningTasks.iterator(); it3.hasNext();) {
            BookmarkViewHolder queued = (BookmarkViewHolder)it3.next();
            DownloadTask task = queued.task;
            if (task != source) {
                if (task.id != source.getType()) {
                    continue;
                }
            }
            resultArray.add(queued);
            runningArray.add(queued);
            return;
        }

        for (Iterator it2 = finishingTasks.iterator(); it2.hasNext();) {
            BookmarkViewHolder queued = (BookmarkViewHolder)it2.next();
            DownloadTask task = queued.task;
            if (task != source) {
                if (task.id != source.getType()) {
                    continue;
                }
            }
            resultArray.add(queued);
            runningArray.add(queued);
            return;
        }
        return;
    }

    /**
     * The pool has no core threads, an unbounded maximum and a 60-second idle timeout. The
     * SynchronousQueue holds no work, so each execute reuses an idle thread or starts a new one.
     * The pool is built on the first call, and later calls return the same pool.
     */
    public final synchronized ExecutorService getExecutor() {
	    if (executor == null) {
		    executor = new ThreadPoolExecutor(0, 0x7fffffff, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
		    new androidx.work.c_2("OkDownload Download"));
	    }
	    return executor;
    }

    /**
     * Each holder in notRunningArray whose cancel() returns false is removed from the first list.
     * What remains in that list is reported as canceled. A single holder gets onEnd with CANCELED
     * and no exception on the dispatcher listener. Two or more have their tasks passed together to
     * dispatcher.cancelAll.
     */
    public final synchronized void cancelTasks(ArrayList runningTasks, ArrayList notRunningArray) {
        Iterator it;
        notRunningArray.size();
        if (!notRunningArray.isEmpty()) {
            it = notRunningArray.iterator();
            while (it.hasNext()) {
                BookmarkViewHolder holder = (BookmarkViewHolder) it.next();
                if (!holder.cancel()) {
                    runningTasks.remove(holder);
                }
            }
        }
        runningTasks.size();
        if (!runningTasks.isEmpty()) {
            if (runningTasks.size() <= 1) {
                BookmarkViewHolder holder = (BookmarkViewHolder) runningTasks.get(0);
                ((DownloadListener) TaskManager.getInstance().dispatcher.listener).onEnd(holder.task, TaskStatus.CANCELED, null);
            } else {
                ArrayList tasks = new ArrayList();
                it = runningTasks.iterator();
                while (it.hasNext()) {
                    BookmarkViewHolder holder = (BookmarkViewHolder) it.next();
                    tasks.add(holder.task);
                }
                TaskManager.getInstance().dispatcher.cancelAll(tasks);
            }
        }
    }

    /**
     * Returns true only when the task opts into skipIfCompleted and its download is judged
     * complete (status 3); status 4 and the default 5 both return false.
     */
    public final boolean resolveInfo(DownloadTask task, ArrayList resolvedTasks) {
        long contentLength;
        if (!task.skipIfCompleted) {
            return false;
        }

        TaskStore store = TaskManager.getInstance().store;
        TaskBytes info = store.get(task.id);
        String filename = task.filename.value;
        File parentPath = task.parentDir;
        File file = task.getFile();
        int InfoStatus = 5;
        // Stored info counts only when its length is unknown or positive. It is complete if the
        // task file equals the stored file, exists, and the total offset has reached the total
        // length. Otherwise status 4 is chosen if the stored file exists while the task has no
        // filename, or if the task file equals the stored one and exists.
        if (info != null) {
            if (info.lengthUnknown || info.getTotalLength() > 0) {
                if (file != null
                        && file.equals(info.getFile())
                        && file.exists()
                        && info.getTotalOffset() == info.getTotalLength()) {
                    InfoStatus = 3;
                } else if ((filename == null
                           && info.getFile() != null
                           && info.getFile().exists())
                          || (file != null
                              && file.equals(info.getFile())
                              && file.exists())) {
                    InfoStatus = 4;
                }
            } 
        } else if (!store.isReadOnly() && !store.isDirty(task.id)) {
            if (file != null
                && file.exists()) {
                InfoStatus = 3;
            } else {
                String name = store.getFilename(task.url);
                InfoStatus = name != null && new File(parentPath, name).exists()
                             ? 3
                             : 5;
            }
        }
        
        if (InfoStatus == 3) {
            // A task with no filename takes the one the store holds for its URL; if there is none,
            // the task is not treated as complete and nothing has been changed.
            if (task.filename.value == null) {
                TaskManager.getInstance().errorState.getClass();
                String filename2 = TaskManager.getInstance().store.getFilename(task.url);
                if (filename2 == null) {
                    return false;
                }
                task.filename.value = filename2;
            }
            ErrorState errorState = TaskManager.getInstance().errorState;
            TaskStore currentStore = this.store;
            errorState.getClass();
            currentStore.prepare();
            // Complete info is rebuilt with one segment built from 0 and the content length twice.
            // For a content URI the length comes from InmobiAdapter.getContentLength; otherwise it
            // is the file's length, or 0 when there is no file. A 2,048-byte file yields
            // TaskSegment(0, 2048, 2048).
            TaskBytes newInfo = new TaskBytes(task.id, task.url, task.parentDir, task.filename.value);
            if (task.uri.getScheme().equals("content")) {
                contentLength = InmobiAdapter.getContentLength(task.uri);
            } else {
                File file2 = task.getFile();
                if (file2 == null) {
                    task.toString();
                    contentLength = 0;
                } else {
                    contentLength = file2.length();
                }
            }
            TaskSegment segment = new TaskSegment(0L, contentLength, contentLength);
            List segments = newInfo.segments;
            segments.add(segment);
            task.info = newInfo;
            // With a collecting list the task is only added; without one, the COMPLETED end is
            // reported at once through the dispatcher listener.
            if (resolvedTasks != null) {
                resolvedTasks.add(task);
            } else {
                ((DownloadListener) TaskManager.getInstance().dispatcher.listener).onEnd(task, TaskStatus.COMPLETED, null);
            }
            return true;
        }
        return false;
    }

    /**
     * Checks pending, then running, then finishing, stopping at the first list that reports busy;
     * returns true if any list does.
     */
    public final boolean checkBusy(DownloadTask task, ArrayList sameTasks, ArrayList fileBusyTasks) {
        if ((!checkBusyIn(task, (List) pendingTasks, sameTasks, fileBusyTasks) 
         && !checkBusyIn(task, (List) runningTasks, sameTasks, fileBusyTasks)) 
         && !checkBusyIn(task, (List) finishingTasks, sameTasks, fileBusyTasks)) {
            return false;
        }
        return true;
    }

    /**
     * Scans non-canceled holders in order. An equal task that is finishing is moved to
     * conflictTasks and removed from this list, and the scan stops with false, so checkBusy goes
     * on to the next list. Otherwise an equal task, or any task whose non-null file equals this
     * task's file, makes the result true. That task is added to the given list, or with a null
     * list is reported at once through onEnd as SAME_TASK_BUSY or FILE_BUSY.
     */
    public final boolean checkBusyIn(DownloadTask task, List taskList, ArrayList sameTasks, ArrayList fileBusyTasks) {
        Dispatcher dispatcher;
        Iterator it;
        dispatcher = TaskManager.getInstance().dispatcher;
        it = taskList.iterator();
        while (it.hasNext()) {
            BookmarkViewHolder holder = (BookmarkViewHolder) it.next();
            if (holder.canceled) {
                continue;
            }
            if (holder.task.equals(task)) {
                if (holder.finishing) {
                    conflictTasks.add(holder);
                    it.remove();
                    return false;
                }
                if (sameTasks != null) {
                    sameTasks.add(task);
                } else {
                    ((DownloadListener) dispatcher.listener).onEnd(task, TaskStatus.SAME_TASK_BUSY, null);
                }
                return true;
            }
            File file = holder.task.getFile();
            File file2 = task.getFile();
            if (file != null && file2 != null && file.equals(file2)) {
                if (fileBusyTasks != null) {
                    fileBusyTasks.add(task);
                } else {
                    ((DownloadListener) dispatcher.listener).onEnd(task, TaskStatus.FILE_BUSY, null);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only finishing and running holders are compared, skipping canceled ones and the task's own
     * holder, matched by identity; a task without a file is never busy.
     */
    public final synchronized boolean isFileBusy(DownloadTask task) {
        Iterator it;

        File file = task.getFile();
        if (file == null) {
            return false;
        }
        it = finishingTasks.iterator();
        while (it.hasNext()) {
            BookmarkViewHolder holder = (BookmarkViewHolder) it.next();
            if (holder.canceled || holder.task == task) {
                continue;
            }
            File file2 = holder.task.getFile();
            if (file2 != null && file.equals(file2)) {
                return true;
            }
        }

        it = runningTasks.iterator();
        while (it.hasNext()) {
            BookmarkViewHolder holder = (BookmarkViewHolder) it.next();
            if (holder.canceled || holder.task == task) {
                continue;
            }
            File file3 = holder.task.getFile();
            if (file3 != null && file.equals(file3)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Slots in use are the running list's size minus runningCount. With 6 running and runningCount
     * 2, the count is 4, which is below 5, so one task may start.
     */
    public final synchronized void processQueue() {
        Iterator it;
        if (waitingCount.get() > 0) {
            return;
        }

        if ((runningTasks.size() - runningCount.get()) >= maxParallel) {
            return;
        }

        if (pendingTasks.isEmpty()) {
            return;
        }

        it = pendingTasks.iterator();
        while (it.hasNext()) {
            BookmarkViewHolder holder = (BookmarkViewHolder) it.next();
            // Each examined holder leaves the pending list, whether it starts or is rejected.
            it.remove();
            DownloadTask task = holder.task;
            // A file clash with an active holder ends the task with FILE_BUSY instead of leaving
            // it queued.
            if (isFileBusy(task)) {
                ((DownloadListener) TaskManager.getInstance().dispatcher.listener).onEnd(task, TaskStatus.FILE_BUSY, null);
                continue;
            }
            // Added to the running list before execution, so later isFileBusy and slot checks in
            // this loop see it.
            runningTasks.add(holder);
            getExecutor().execute((Runnable) holder);
            // Rechecked after each start, so the loop stops as soon as the limit is reached.
            if ((runningTasks.size() - runningCount.get()) >= maxParallel) {
                return;
            }
        }
    }

    /**
     * Created on demand by getExecutor; volatile so a published pool is visible to other threads.
     */
    public volatile ThreadPoolExecutor executor;
}
