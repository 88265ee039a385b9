/*
 * Coroutine body that moves the bookmarks held by a SelectBookmarkFolderActivity into the folder
 * chosen there: each one gets that folder as its parent id, and the whole list is written back
 * through the bookmark DAO's insertion adapter in one transaction. It returns Unit after saving,
 * and null when the activity has no list or no chosen folder.
 */
package app.bookmark.ui;

import androidx.room.RoomDatabase;

import com.video.player.easy.downloader.db.BrowserDB;
import com.video.player.easy.downloader.ui.bookmark.SelectBookmarkFolderActivity;

import app.bookmark.Bookmark;
import app.bookmark.BookmarkDao;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectBookmarkFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectBookmarkFolderActivity $activity;

    public SelectBookmarkFolderCoroutine(SelectBookmarkFolderActivity selectBookmarkFolderActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = selectBookmarkFolderActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new SelectBookmarkFolderCoroutine(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SelectBookmarkFolderCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = this.$activity.getFolders();
        // No list means nothing to move; null is returned before the selected folder is even read.
        if (arrayList == null) {
            return null;
        }
        String str = this.$activity.getSelectedFolder();
        // Without a chosen folder nothing is reparented or saved, and the result is null rather
        // than Unit.
        if (str != null) {
            // Bookmarks are changed in place before saving, so the activity's list shows the new
            // parent id even if the insert below fails.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Bookmark) it.next()).setParentId(str);
            }
            BookmarkDao bookmarkDao = BrowserDB.Companion.getInstance().getBookmarkDao();
            RoomDatabase database = bookmarkDao.database;
            database.assertNotSuspendingTransaction();
            // One transaction covers the whole list: either all rows are written or, if insert
            // throws, none are.
            database.beginTransaction();
            try {
                // An empty list still opens and commits a transaction with nothing inserted.
                bookmarkDao.insertionAdapter.insert(arrayList);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
