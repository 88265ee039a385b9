/*
 * Reads and writes the history_item table. insert goes through insertionAdapter in a transaction,
 * two queries map rows into NavigationItem objects, and deleteByUin runs a prepared delete taken
 * from a HistoryItemDao. Cursors are closed and statements released in finally blocks, so a
 * converter that throws or a missing column still frees them. DeleteType values are stored as the
 * strings EXIST and DELETED through the two static converters.
 */
package app.bookmark;

import binder.ListenerBinder;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import database.AppDatabase;
import database.QueryStatement;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.ui.DeleteType;

public final class HistoryDao {
   public final AppDatabase database;

   public final ListenerBinder insertionAdapter;

   /**
    * HistoryItemDao of kind 0, the statement that sets deleteType by id and uin.
    */
   public final HistoryItemDao updateDeleteTypeStatement;

   /**
    * HistoryItemDao of kind 2, which deletes every row of one uin.
    */
   public final HistoryItemDao deleteByUinStatement;

   public HistoryDao(final AppDatabase database) {
      this.database = database;
      this.insertionAdapter = new ListenerBinder(this, database, 10);
      this.updateDeleteTypeStatement = new HistoryItemDao(database, 0);
      new HistoryItemDao(database, 1);
      this.deleteByUinStatement = new HistoryItemDao(database, 2);
   }

   public void insert(final NavigationItem item) {
      // If insertionAdapter.insert throws, the transaction ends without setTransactionSuccessful
      // and the insert is rolled back.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(item);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /** Time of the newest visit of this url, or null when it was never visited. */
   public Long getLatestCreateTime(final String url) {
      final QueryStatement statement = QueryStatement.acquire(1, "select max(createTime) from history_item where url = ?");
      // A null url is bound as NULL; in SQL, url = NULL matches no row, so the result is null.
      if (url == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, url);
      }
      this.database.assertNotSuspendingTransaction();
      final Cursor cursor = DBUtil.query(this.database, statement, false, null);
      try {
         // max over no rows still yields one row holding NULL, which is why isNull is checked; for
         // example, visits at 100 and 250 give 250, and no visits give null.
         return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
      } finally {
         cursor.close();
         statement.release();
      }
   }

   /** The user's visits in this delete state, newest first; hidden ones only when asked for. */
   public List<NavigationItem> getHistoryItems(final long uin, final DeleteType deleteType, final boolean includeHidden) {
      // The third placeholder toggles the hidden filter: bound to 1, the condition ? = 1 is true
      // for every row, so hidden rows are kept; bound to 0, only rows with isHide = 0 pass.
      final QueryStatement statement = QueryStatement.acquire(3, "select * from history_item where uin = ? and deleteType = ? and (isHide = 0 or ? = 1) order by createTime desc");
      statement.bindLong(1, uin);
      statement.bindString(2, deleteTypeToString(deleteType));
      statement.bindLong(3, includeHidden ? 1 : 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor cursor = DBUtil.query(this.database, statement, false, null);
      try {
         final List<NavigationItem> result = new ArrayList<>(cursor.getCount());
         // Each row becomes a fresh NavigationItem, whose constructor defaults are then
         // overwritten by the columns read below.
         while (cursor.moveToNext()) {
            final NavigationItem item = new NavigationItem();
            item.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
            item.createTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "uin"));
            item.typeStatus = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "typeStatus"));
            item.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
            item.url = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url"));
            item.parentId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "parentId"));
            item.uuid = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid"));
            item.localIcon = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "localIcon"));
            item.deleteType = stringToDeleteType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "deleteType")));
            item.sizeBytes = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sizeBytes"));
            item.lastAccess = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastAccess"));
            item.colorIndex = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "colorIndex"));
            item.updateTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createTime"));
            // Integer flags read as true for any nonzero value.
            item.isHide = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isHide")) != 0;
            item.isAdd = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAdd")) != 0;
            result.add(item);
         }
         return result;
      } finally {
         cursor.close();
         statement.release();
      }
   }

   /** Deletes every history row of the user. */
   public void deleteByUin(final long uin) {
      this.database.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released in finally after
      // endTransaction, so it is returned even when the delete fails.
      final androidx.sqlite.db.SupportSQLiteStatement stmt = this.deleteByUinStatement.acquire();
      stmt.bindLong(1, uin);
      this.database.beginTransaction();
      try {
         // executeUpdateDelete reports the number of rows removed, which is discarded here; a user
         // with no rows is not an error.
         stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByUinStatement.release(stmt);
      }
   }

   /**
    * Same mapping as BookmarkDao's converter: null to null, EXIST and DELETED to their names, and
    * anything else throws IllegalArgumentException.
    */
   public static String deleteTypeToString(final DeleteType _value) {
      if (_value == null) {
         return null;
      } else {
         String converted;
         switch (_value) {
            case EXIST:
               converted = "EXIST";
               break;
            case DELETED:
               converted = "DELETED";
               break;
            default:
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }

         return converted;
      }
   }

   public static DeleteType stringToDeleteType(final String _value) {
      if (_value == null) {
         return null;
      } else {
         DeleteType converted;
         // Exact, case-sensitive match; an unknown stored value throws and aborts getHistoryItems,
         // though its finally block still closes the cursor.
         if (_value.equals("DELETED")) {
            converted = DeleteType.DELETED;
         } else {
            if (!_value.equals("EXIST")) {
               throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }

            converted = DeleteType.EXIST;
         }

         return converted;
      }
   }
}
