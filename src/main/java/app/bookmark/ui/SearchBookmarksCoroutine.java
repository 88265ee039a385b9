/*
 * Keyword search over the current user's bookmarks for a BookmarkListViewModel. It builds a LIKE
 * pattern from the keyword, runs one Room query restricted to visible URL entries in the EXIST
 * state whose name or url matches, maps each row to a Bookmark and posts the list with true as the
 * state's second value. Unlike LoadBookmarksCoroutine it does not sort, so rows arrive in the
 * order SQLite returns them.
 */
package app.bookmark.ui;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.video.player.easy.downloader.db.BrowserDB;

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

public final class SearchBookmarksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $keyword;
    public final BookmarkListViewModel this$0;

    public SearchBookmarksCoroutine(BookmarkListViewModel bookmarkListViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$keyword = str;
        this.this$0 = bookmarkListViewModel;
    }

    /**
     * A new instance per continuation, carrying the same view model and keyword.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchBookmarksCoroutine(this.this$0, this.$keyword, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((SearchBookmarksCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BookmarkDao bookmarkDao = BrowserDB.Companion.getInstance().getBookmarkDao();
        // The pattern is made from a StringBuilder that starts with %, the keyword and the
        // character %; the same value is bound to both LIKE placeholders below.
        String pattern = androidx.emoji2.text.o_2.n(new StringBuilder("%"), this.$keyword, '%');
        ItemType itemType = ItemType.URL;
        long userIdFromAuth = SessionClock.getUin();
        DeleteType deleteType = DeleteType.EXIST;
        // Six placeholders, bound in order: user id, entry type, the pattern twice, delete-state
        // string and isHide; SQLite's LIKE ignores case for ASCII letters by default, so a keyword
        // in either case matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmark where uinId=? and typeStatus=? and (name like ? or url like ?) and deleteType=? and isHide=?", 6);
        query.bindLong(1, userIdFromAuth);
        // Only entries of type URL are searched.
        query.bindString(2, BookmarkDao.bookmarkTypeToString(itemType));
        // A null pattern is bound as SQL NULL, and LIKE NULL is never true, so it would match no
        // row.
        if (pattern == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, pattern);
        }
        if (pattern == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, pattern);
        }
        query.bindString(5, BookmarkDao.deleteTypeToString(deleteType));
        // 0 restricts results to rows whose isHide flag is false.
        query.bindLong(6, 0);
        RoomDatabase database = bookmarkDao.database;
        // Throws when called inside a suspending Room transaction, since the read below blocks.
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        ArrayList arrayList;
        try {
            // Column positions are found by name once; a column missing from the table throws
            // here, before any row is built.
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
                ItemType stringToBookmarkType = BookmarkDao.stringToBookmarkType(cursor.getString(typeStatusIndex));
                DeleteType stringToDeleteType = BookmarkDao.stringToDeleteType(cursor.getString(deleteTypeIndex));
                // Text columns that may be NULL go through isNull; isHide and isAdd become true
                // for any non-zero int.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                int iconBgColor = cursor.getInt(iconBgColorIndex);
                arrayList.add(new Bookmark(uinId, stringToBookmarkType, stringToDeleteType, name, url, iconBgColor, cursor.isNull(parentIdIndex) ? null : cursor.getString(parentIdIndex), cursor.getLong(createTimeIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.getInt(isHideIndex) != 0, cursor.getInt(isAddIndex) != 0));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even when a row fails to
            // map; in that case nothing is posted.
            cursor.close();
            query.release();
        }
        // postValue forwards the list to the main thread, so observers also receive an empty list
        // when nothing matches.
        this.this$0.getBookmarkList().postValue(new BookmarkListState(arrayList, true));
        return Unit.INSTANCE;
    }
}
