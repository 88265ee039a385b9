/*
 * Background lookup that asks whether the current user already has a visible, existing bookmark
 * with a given name and url. HistoryViewModel launches it on the IO dispatcher from addBookmark;
 * it runs one Room query through the view model's bookmark DAO, builds a Bookmark for each
 * matching row and posts the list to existingBookmarks, so an empty list means no match. The body
 * never suspends and runs to completion in one call.
 */
package app.bookmark.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.bookmark.Bookmark;
import app.bookmark.BookmarkDao;
import app.browser.SessionClock;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckExistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel this$0;
    public final String $name;
    public final String $url;

    public CheckExistCoroutine(HistoryViewModel historyViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = historyViewModel;
        this.$name = str;
        this.$url = str2;
    }

    /**
     * Copies the captured view model, name and url into a new instance tied to the given
     * continuation.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckExistCoroutine(this.this$0, this.$name, this.$url, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((CheckExistCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        HistoryViewModel historyViewModel = this.this$0;
        // The first access to this lazy creates the DAO through ChromeClientFactory index 0; later
        // accesses reuse that instance.
        BookmarkDao bookmarkDao = (BookmarkDao) historyViewModel.bookmarkDao.getValue();
        long userIdFromAuth = SessionClock.getUin();
        DeleteType deleteType = DeleteType.EXIST;
        // Five placeholders, bound below in order: user id, name, url, delete-state string and
        // isHide.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmark where uinId=? and name=? and url=? and deleteType=? and isHide=?", 5);
        query.bindLong(1, userIdFromAuth);
        String name = this.$name;
        // A null name is bound as SQL NULL, and name=NULL is never true in SQL, so a null name or
        // url yields an empty list.
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        String url = this.$url;
        if (url == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, url);
        }
        query.bindString(4, BookmarkDao.deleteTypeToString(deleteType));
        // 0 keeps only rows whose isHide flag is false.
        query.bindLong(5, 0);
        RoomDatabase database = bookmarkDao.database;
        // Room check that throws when this blocking read is made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        ArrayList arrayList;
        try {
            // Column positions are looked up once by name, so the loop does not depend on the
            // column order of select *; a missing column throws before any row is read.
            int uinIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uinId");
            int typeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeStatus");
            int deleteTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int iconBgColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconBgColor");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int isHideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHide");
            int isAddIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdd");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uinId = cursor.getLong(uinIdIndex);
                ItemType itemType = BookmarkDao.stringToBookmarkType(cursor.getString(typeStatusIndex));
                DeleteType rowDeleteType = BookmarkDao.stringToDeleteType(cursor.getString(deleteTypeIndex));
                // Text columns that may be NULL go through isNull; the numeric and enum columns
                // are read directly.
                String rowName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String rowUrl = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                int iconBgColor = cursor.getInt(iconBgColorIndex);
                String parentId = cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex);
                long createTime = cursor.getLong(createTimeIndex);
                String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                // Integer flags become booleans, with any non-zero value read as true.
                boolean isHide = cursor.getInt(isHideIndex) != 0;
                boolean isAdd = cursor.getInt(isAddIndex) != 0;
                arrayList.add(new Bookmark(uinId, itemType, rowDeleteType, rowName, rowUrl, iconBgColor, parentId, createTime, uuid, isHide, isAdd));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws; in that case nothing is posted.
            cursor.close();
            query.release();
        }
        // postValue hands the list to the main thread, which this IO-thread body needs because
        // setValue throws off the main thread.
        historyViewModel.existingBookmarks.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
