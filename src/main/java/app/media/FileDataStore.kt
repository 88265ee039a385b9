/*
 * Each method casts the five untyped slots to the types that one constructor stored, so a method
 * works only on an instance built by the matching constructor; otherwise the cast throws. The
 * database methods follow one pattern: assert that no suspending transaction is open, then either
 * do the work between beginTransaction and endTransaction or read it from a cursor, and release
 * pooled statements in finally. The observer methods keep three maps in step: view to its actions,
 * action to its binding holder, and views whose release callback is already installed.
 */
package app.media

import adapters.Callback
import adapters.ListenerBinder
import android.view.View
import binders.BaseBinder
import binders.DivActionBinder
import app.text.StackFrame
import cursors.ViewFinder
import database.AppDatabase
import database.EntityAdapter
import database.QueryStatement
import divdata.Div
import divdata.DivAction
import divview.ActionCallback
import divview.BindingHolder
import divview.Div2View
import divview.EnabledChangeCallback
import divview.ViewCallback
import expressions.ExpressionResolver
import androidx.room.SharedSQLiteStatement as Provider
import androidx.room.util.query as dbQuery
import variables.VariableBinder
import video.VideoViewMapper
import widgets.ClickableView
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService

/**
 * Five shared slots whose contents depend on the constructor used: a stack frame builder,
 * an observer of action enabled states, video binder dependencies, or the file_data access object.
 */
class FileDataStore {
    @kotlin.jvm.JvmField
    var internalTarget: Any? = null

    @kotlin.jvm.JvmField
    var template: Any? = null

    @kotlin.jvm.JvmField
    var inclusiveStart: Any? = null

    @kotlin.jvm.JvmField
    var quantity: Any? = null

    @kotlin.jvm.JvmField
    var step: Any? = null

    constructor()

    /**
     * Observer setup: inclusiveStart maps each view to its observed actions, quantity maps each
     * action to the binding that watches it, and step records the hooked views; the weak maps let
     * views be collected without explicit removal.
     */
    constructor(onEnable: ActionCallback, onDisable: ActionCallback) {
        internalTarget = onEnable
        template = onDisable
        inclusiveStart = WeakHashMap<View, Set<DivAction>>()
        quantity = HashMap<DivAction, BindingHolder>()
        step = WeakHashMap<View, Unit>()
    }

    /**
     * Stores the five collaborators in order; none of the methods here reads the slots as these
     * types.
     */
    constructor(
        baseBinder: BaseBinder,
        variableBinder: VariableBinder,
        divActionBinder: DivActionBinder,
        videoViewMapper: VideoViewMapper,
        executorService: ExecutorService
    ) {
        internalTarget = baseBinder
        template = variableBinder
        inclusiveStart = divActionBinder
        quantity = videoViewMapper
        step = executorService
    }

    /**
     * DAO setup: template is the adapter that insertFile and updateFiles go through,
     * inclusiveStart is the adapter that deleteList uses, and step is the statement that
     * deleteById runs. A null db is stored as is, and each method then throws at its first cast to
     * AppDatabase.
     */
    constructor(db: AppDatabase?) {
        internalTarget = db
        template = Callback(this, db, 16)
        inclusiveStart = ListenerBinder(this, db, 3)
        quantity = FileDataStatement(db, 0)
        step = FileDataStatement(db, 1)
    }

    /**
     * Meant for an instance built with the no-arg constructor whose slots were then set to a Long,
     * a String, an optional String in inclusiveStart, a Long and an Int.
     */
    fun buildFrame(): StackFrame {
        var str = ""
        // Each unset required slot appends its name. With internalTarget and step unset, the
        // message is "Missing required properties: pc importance". inclusiveStart is never checked
        // and may stay null.
        if (internalTarget as Long? == null) {
            str += " pc"
        }
        if (template as String? == null) {
            str += " symbol"
        }
        if (quantity as Long? == null) {
            str += " offset"
        }
        if (step as Int? == null) {
            str += " importance"
        }
        // Throws IllegalStateException unless all four required slots are set; a slot holding some
        // other type fails earlier, with ClassCastException in these casts.
        check(str.isEmpty()) {
            "Missing required properties:" + str
        }
        return StackFrame(
            internalTarget as Long?,
            template as String?,
            inclusiveStart as String?,
            quantity as Long?,
            step as Int?
        )
    }

    /** Stops observing the enabled state of [action] and forgets it for its view. */
    fun stopObserving(action: DivAction?) {
        // An action that is not being observed has no holder, and the call then does nothing.
        val holder = (quantity as HashMap<DivAction?, BindingHolder>).remove(action) ?: return
        // Closing the disposable detaches the enabled-state observer, so its callback no longer
        // fires.
        holder.disposable.close()
        // The view is reached only through viewRef; once that is cleared there is no set left to
        // edit.
        val view = holder.viewRef.get() as View? ?: return
        // The cast to a mutable set relies on observe storing a toMutableSet result for each view.
        val viewActions = (inclusiveStart as WeakHashMap<View, MutableSet<DivAction?>>)[view]
        viewActions?.remove(action)
    }

    /**
     * Throws if the current thread is inside a suspending Room transaction, where this blocking
     * work must not run.
     */
    fun deleteById(i: Int) {
        (internalTarget as AppDatabase).assertNotSuspendingTransaction()
        // The statement is pooled: acquire hands it out and release in finally returns it, so
        // every exit path must reach release.
        val statement = (step as Provider).acquire()
        // The id is widened to Long and bound as the statement's only argument.
        statement.bindLong(1, i.toLong())
        (internalTarget as AppDatabase).beginTransaction()
        try {
            // Without setTransactionSuccessful, the endTransaction in finally rolls the change
            // back, so an exception leaves the table untouched.
            statement.executeUpdateDelete()
            (internalTarget as AppDatabase).setTransactionSuccessful()
        } finally {
            (internalTarget as AppDatabase).endTransaction()
            (step as Provider).release(statement)
        }
    }

    /**
     * Passes the whole list to the adapter in inclusiveStart inside one transaction, so a failure
     * on any element also rolls back the elements handled before it.
     */
    fun deleteList(list: MutableList<FileData?>?) {
        (internalTarget as AppDatabase).assertNotSuspendingTransaction()
        (internalTarget as AppDatabase).beginTransaction()
        try {
            (inclusiveStart as EntityAdapter).handleAll(list)
            (internalTarget as AppDatabase).setTransactionSuccessful()
        } finally {
            (internalTarget as AppDatabase).endTransaction()
        }
    }

    /**
     * Inserts one row through the adapter in template, inside its own transaction; how a
     * conflicting key is handled is up to that adapter.
     */
    fun insertFile(fileData: FileData?) {
        (internalTarget as AppDatabase).assertNotSuspendingTransaction()
        (internalTarget as AppDatabase).beginTransaction()
        try {
            (template as EntityAdapter).insert(fileData)
            (internalTarget as AppDatabase).setTransactionSuccessful()
        } finally {
            (internalTarget as AppDatabase).endTransaction()
        }
    }

    /**
     * Calls insertAll on the same adapter insertFile uses, so either all rows commit together or
     * none do.
     */
    fun updateFiles(arrayList: ArrayList<FileData?>?) {
        (internalTarget as AppDatabase).assertNotSuspendingTransaction()
        (internalTarget as AppDatabase).beginTransaction()
        try {
            (template as EntityAdapter).insertAll(arrayList)
            (internalTarget as AppDatabase).setTransactionSuccessful()
        } finally {
            (internalTarget as AppDatabase).endTransaction()
        }
    }

    /**
     * Observes the enabled state of [actions] for [view], dropping observers of actions
     * that are no longer bound to it.
     */
    fun observe(
        view: View,
        div2View: Div2View,
        resolver: ExpressionResolver,
        div: Div,
        actions: List<DivAction>
    ) {
        // Each ClickableView gets one release callback for its lifetime, and recording the view
        // here stops repeated observe calls from adding more; views of other kinds are never
        // hooked.
        val hookedViews = step as WeakHashMap<View, Unit>
        if (!hookedViews.containsKey(view) && view is ClickableView) {
            view.addReleaseCallback(ViewCallback(0, this, view))
            hookedViews[view] = Unit
        }
        val viewActions = inclusiveStart as WeakHashMap<View, Set<DivAction>>
        // A view seen for the first time starts with no previous actions.
        val oldActions = viewActions[view] ?: emptySet()
        // Actions present both before and now keep their bindings. For example, old {A, B} and new
        // [B, C] give kept {B}: A's binding is closed below, C is observed, and the view's set
        // becomes {B, C}.
        val keptActions = actions.intersect(oldActions)
        val newActions = keptActions.toMutableSet()
        // Dropped bindings are only closed here; the view's set is replaced wholesale at the end,
        // so they need no removal from it.
        for (action in oldActions) {
            if (!keptActions.contains(action)) {
                val holder = (quantity as HashMap<DivAction, BindingHolder>).remove(action)
                if (holder != null) {
                    holder.disposable.close()
                }
            }
        }
        for (action in actions) {
            if (!keptActions.contains(action)) {
                newActions.add(action)
                // An action has at most one binding across all views, so this first detaches the
                // action from any other view and removes it from that view's set.
                stopObserving(action)
                val bindings = quantity as HashMap<DivAction, BindingHolder>
                // The returned disposable is the one that stopObserving and the loop above close
                // later.
                val disposable = action.isEnabled().observe(
                    resolver,
                    EnabledChangeCallback(this, div2View, resolver, view, div, action)
                )
                bindings[action] = BindingHolder(disposable, view)
            }
        }
        // Replacing the set instead of merging leaves it holding exactly the actions passed in.
        viewActions[view] = newActions
    }

    /**
     * Reads every file_data row whose type equals i and maps each one to a FileData.
     */
    fun getFilesByType(i: Int): ArrayList<FileData?>? {
        val query = QueryStatement.acquire(1, "select * from file_data where type = ?")
        query.bindLong(1, i.toLong())
        (internalTarget as AppDatabase).assertNotSuspendingTransaction()
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        val cursor = dbQuery(internalTarget as AppDatabase, query, false, null)
        return try {
            // Column positions are looked up once, before the loop; a missing column throws before
            // any row is read.
            val idIndex = ViewFinder.getColumnIndexOrThrow(cursor, "id")
            val typeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "type")
            val fileTypeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "file_type")
            val pathIndex = ViewFinder.getColumnIndexOrThrow(cursor, "path")
            val fileNameIndex = ViewFinder.getColumnIndexOrThrow(cursor, "file_name")
            val sizeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "size")
            val playedIndex = ViewFinder.getColumnIndexOrThrow(cursor, "played")
            val durationIndex = ViewFinder.getColumnIndexOrThrow(cursor, "duration")
            val createTimeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "createtime")
            val lastPlayIndex = ViewFinder.getColumnIndexOrThrow(cursor, "lastplay")
            val mediaIdIndex = ViewFinder.getColumnIndexOrThrow(cursor, "mediaId")
            // Sized from the row count; when no rows match, the result is an empty list, not null.
            val list = ArrayList<FileData?>(cursor.count)
            while (cursor.moveToNext()) {
                val fileData = FileData()
                // Only id and file_type are null-checked; the other columns are read as stored.
                fileData.id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                fileData.type = cursor.getInt(typeIndex)
                fileData.fileType = if (cursor.isNull(fileTypeIndex)) null else cursor.getString(fileTypeIndex)
                fileData.path = cursor.getString(pathIndex)
                fileData.fileName = cursor.getString(fileNameIndex)
                fileData.size = cursor.getLong(sizeIndex)
                fileData.played = cursor.getLong(playedIndex)
                fileData.duration = cursor.getLong(durationIndex)
                fileData.createTime = cursor.getLong(createTimeIndex)
                fileData.lastPlay = cursor.getLong(lastPlayIndex)
                fileData.mediaId = cursor.getLong(mediaIdIndex)
                list.add(fileData)
            }
            list
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the first row whose path equals str, or null when there is none.
     */
    fun getFileByPath(str: String?): FileData? {
        val query = QueryStatement.acquire(1, "select * from file_data where path = ?")
        // A null str is bound as SQL NULL; because "path = NULL" is never true in SQL, the method
        // then returns null.
        if (str == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, str)
        }
        (internalTarget as AppDatabase).assertNotSuspendingTransaction()
        val cursor = dbQuery(internalTarget as AppDatabase, query, false, null)
        var fileData: FileData? = null
        try {
            val idIndex = ViewFinder.getColumnIndexOrThrow(cursor, "id")
            val typeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "type")
            val fileTypeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "file_type")
            val pathIndex = ViewFinder.getColumnIndexOrThrow(cursor, "path")
            val fileNameIndex = ViewFinder.getColumnIndexOrThrow(cursor, "file_name")
            val sizeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "size")
            val playedIndex = ViewFinder.getColumnIndexOrThrow(cursor, "played")
            val durationIndex = ViewFinder.getColumnIndexOrThrow(cursor, "duration")
            val createTimeIndex = ViewFinder.getColumnIndexOrThrow(cursor, "createtime")
            val lastPlayIndex = ViewFinder.getColumnIndexOrThrow(cursor, "lastplay")
            val mediaIdIndex = ViewFinder.getColumnIndexOrThrow(cursor, "mediaId")
            // Only the first matching row is read; further rows with the same path are ignored.
            if (cursor.moveToFirst()) {
                val found = FileData()
                found.id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                found.type = cursor.getInt(typeIndex)
                found.fileType = if (cursor.isNull(fileTypeIndex)) null else cursor.getString(fileTypeIndex)
                found.path = cursor.getString(pathIndex)
                found.fileName = cursor.getString(fileNameIndex)
                found.size = cursor.getLong(sizeIndex)
                found.played = cursor.getLong(playedIndex)
                found.duration = cursor.getLong(durationIndex)
                found.createTime = cursor.getLong(createTimeIndex)
                found.lastPlay = cursor.getLong(lastPlayIndex)
                found.mediaId = cursor.getLong(mediaIdIndex)
                fileData = found
            }
        } finally {
            cursor.close()
            query.release()
        }
        return fileData
    }
}
