/*
 * Bundles two objects, a long amount and a kind code into one callback object that several
 * callback interfaces share, each reading the fields differently. As a database function it adds
 * amount to the dropped-event count for one log source and reason. As a guarded block it pushes an
 * upload deadline forward. As an event invoker it routes by kind to one of three handlers. As a
 * task continuation it hands amount and a header map to a fetch handler. Each method casts first
 * and second without checks, so the constructor used must match the method that is later called.
 */
package app.events;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.ja_2;
import com.yandex.mobile.ads.impl.ku;
import com.yandex.mobile.ads.impl.wj0;

import java.util.HashMap;
import java.util.Map;

import model.IndexedFunction;

public final class DroppedEventRecorder implements util.EventInvoker, sync.GuardedBlock, store.DatabaseFunction, ListenerSet.Event, Continuation, wj0.a_2 {
    public final int kind;

    public final Object first;

    public final long amount;

    public final Object second;

    /**
     * General constructor. Only invoke reads kind; the other three methods ignore it.
     */
    public DroppedEventRecorder(Object first, Object second, long amount, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.amount = amount;
    }

    /**
     * Fixes kind at 4 and stores the handler and header map that then reads.
     */
    public DroppedEventRecorder(config.FetchHandler handler, long amount, HashMap headers) {
        this.kind = 4;
        this.first = handler;
        this.amount = amount;
        this.second = headers;
    }

    @Override
    public Object apply(Object obj) {
        String logSource = (String) this.first;
        logging.DropReason reason = (logging.DropReason) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        codec.EncodingType encoding = store.LocalEventStore.encoding;
        // Checks whether a row already exists for this source and reason. The reason is bound as
        // its decimal text, so reason number 5 is bound as 5 in string form.
        boolean booleanValue = ((Boolean) store.LocalEventStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.number)}), new IndexedFunction(4))).booleanValue();
        long count = this.amount;
        int reasonCode = reason.number;
        if (!booleanValue) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reasonCode));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, contentValues);
            return null;
        }
        // An existing row is incremented in place. With amount 3 the statement becomes SET
        // events_dropped_count = events_dropped_count + 3, so repeated drops accumulate rather
        // than overwrite.
        database.execSQL(text.StringUtil.concat("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", count, " WHERE log_source = ? AND reason = ?"), new String[]{logSource, Integer.toString(reasonCode)});
        return null;
    }

    @Override
    public Object execute() {
        scheduling.UploadScheduler scheduler = (scheduling.UploadScheduler) this.first;
        transport.EventContext context = (transport.EventContext) this.second;
        // The new deadline is the clock's current time plus amount; for example, now 1000 and
        // amount 500 give 1500.
        long deadline = ((time.WallClock) scheduler.clock).now() + this.amount;
        store.LocalEventStore eventStore = (store.LocalEventStore) scheduler.eventStore;
        // Throws NullPointerException here if the scheduler has no event store, before any
        // transaction starts.
        eventStore.getClass();
        eventStore.runInTransaction(new store.DeadlineUpdate(deadline, context, 1));
        return null;
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        Object second = this.second;
        long amount = this.amount;
        Object first = this.first;
        // Kind 0 goes to ConfirmDialog and kind 3 to the analytics collector. All other kinds, 4
        // included, go to the remaining helper.
        switch (kind) {
            case 0:
                ConfirmDialog.onOutputTimed((LanguageRegistry) first, second, amount, (ValueState) o);
                return;
            case 3:
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) first, second, amount, (AnalyticsListener) o);
                return;
            default:
                ku.l((ja_2.a_2) first, second, amount, (ja_2) o);
        }
    }

    @Override
    public Object then(Task task) {
        config.FetchHandler handler = (config.FetchHandler) this.first;
        Map map = (Map) this.second;
        int[] intervals = config.FetchHandler.intervals;
        return handler.fetch(this.amount, task, map);
    }
}
