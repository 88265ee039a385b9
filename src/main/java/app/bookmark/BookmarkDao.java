/*
 * Reads and writes rows of the bookmark table for the user given by SessionClock.currentUin().
 * Inserts go through insertionAdapter inside a transaction. Lookups bind a prepared
 * QueryStatement, map each cursor row to a Bookmark, and close the cursor and release the
 * statement in a finally block. The four static converters turn ItemType and DeleteType into the
 * strings stored in the typeStatus and deleteType columns and back, and the queries rely on them
 * both to bind those columns and to read them.
 */
package app.bookmark;

import android.database.Cursor;

import app.browser.SessionClock;
import app.bookmark.ui.DeleteType;
import app.bookmark.ui.ItemType;

import util.ViewFinder;

import database.AppDatabase;
import database.QueryStatement;

import binder.ListenerBinder;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkDao {
   public final AppDatabase database;

   /**
    * Built with this DAO, the database and 7; insert, and through it update, write rows via this
    * binder.
    */
   public final ListenerBinder insertionAdapter;

   public BookmarkDao(final AppDatabase database) {
      this.database = database;
      this.insertionAdapter = new ListenerBinder(this, database, 7);
   }

   /**
    * Checks the thread first, then runs the insert in a transaction; if insertionAdapter.insert
    * throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    */
   public void insert(final Bookmark item) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(item);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   public Bookmark findByUrl(final String url) {
      // A null url returns null before any statement is acquired or the database touched.
      if (url == null) {
         return null;
      }

      // Only rows of the current user that exist and are not hidden can match; the four values
      // fill the four placeholders in order.
      final long uinId = SessionClock.currentUin();
      final DeleteType deleteType = DeleteType.EXIST;
      final QueryStatement _statement = QueryStatement.acquire(4, "select * from bookmark where uinId=? and url=? and deleteType=? and isHide=?");
      int _argIndex = 1;
      _statement.bindLong(_argIndex, uinId);
      _argIndex = 2;
      _statement.bindString(_argIndex, url);
      _argIndex = 3;
      _statement.bindString(_argIndex, deleteTypeToString(deleteType));
      _argIndex = 4;
      _statement.bindLong(_argIndex, 0L);
      this.database.assertNotMainThread();
      // The query has no order by, so if several rows share this url, which one comes first is
      // left to SQLite.
      final Cursor _cursor = com.bumptech.glide.d_2.J0(this.database, _statement, false);
      final List<Bookmark> _result;

      try {
         // Column indexes are looked up once, before the loop, and reused for every row.
         final int _cursorIndexOfUinId = ViewFinder.columnIndex(_cursor, "uinId");
         final int _cursorIndexOfTypeStatus = ViewFinder.columnIndex(_cursor, "typeStatus");
         final int _cursorIndexOfDeleteType = ViewFinder.columnIndex(_cursor, "deleteType");
         final int _cursorIndexOfName = ViewFinder.columnIndex(_cursor, "name");
         final int _cursorIndexOfUrl = ViewFinder.columnIndex(_cursor, "url");
         final int _cursorIndexOfIconBgColor = ViewFinder.columnIndex(_cursor, "iconBgColor");
         final int _cursorIndexOfParentId = ViewFinder.columnIndex(_cursor, "parentId");
         final int _cursorIndexOfCreateTime = ViewFinder.columnIndex(_cursor, "createTime");
         final int _cursorIndexOfUuid = ViewFinder.columnIndex(_cursor, "uuid");
         final int _cursorIndexOfIsHide = ViewFinder.columnIndex(_cursor, "isHide");
         final int _cursorIndexOfIsAdd = ViewFinder.columnIndex(_cursor, "isAdd");
         final List<Bookmark> _result_1 = new ArrayList<Bookmark>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            final long _tmpUinId = _cursor.getLong(_cursorIndexOfUinId);
            final ItemType _tmpTypeStatus = stringToBookmarkType(_cursor.getString(_cursorIndexOfTypeStatus));
            final DeleteType _tmpDeleteType = stringToDeleteType(_cursor.getString(_cursorIndexOfDeleteType));
            // Text columns that may be NULL are tested with isNull and passed on as null;
            // typeStatus and deleteType go straight to the converters, which also map null to
            // null.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final int _tmpIconBgColor = _cursor.getInt(_cursorIndexOfIconBgColor);
            final String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
            final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
            // Booleans are stored as integers: any nonzero value reads as true, 0 as false.
            final boolean _tmpIsHide = _cursor.getInt(_cursorIndexOfIsHide) != 0;
            final boolean _tmpIsAdd = _cursor.getInt(_cursorIndexOfIsAdd) != 0;
            _result_1.add(new Bookmark(_tmpUinId, _tmpTypeStatus, _tmpDeleteType, _tmpName, _tmpUrl, _tmpIconBgColor, _tmpParentId, _tmpCreateTime, _tmpUuid, _tmpIsHide, _tmpIsAdd));
         }

         _result = _result_1;
      } finally {
         _cursor.close();
         _statement.release();
      }

      final Bookmark _item_1;
      // No matching row gives null; otherwise only the first row is kept and the rest are dropped.
      if (_result.isEmpty()) {
         _item_1 = null;
      } else {
         _item_1 = _result.get(0);
      }

      return _item_1;
   }

   /** Writes the bookmark back over its row (same uuid). */
   public void update(final Bookmark item) {
      // Delegates to insert, so it gets the same thread check and transaction.
      insert(item);
   }

   /** The user's existing rows (pages and folders) in the folder parentId, oldest first. */
   public ArrayList<Bookmark> queryBookmarks(final String parentId, final boolean isHide) {
      // Runs getBookmarks once per ItemType in values() order and keeps the rows whose parentId
      // equals the argument; the filter runs in Java, so every row of each type is loaded first,
      // and the result is grouped by type, each group in createTime order.
      final ArrayList<Bookmark> result = new ArrayList<Bookmark>();
      for (ItemType type : ItemType.values()) {
         for (Bookmark item : getBookmarks(SessionClock.currentUin(), type, DeleteType.EXIST, isHide)) {
            if (item.getParentId().equals(parentId)) {
               result.add(item);
            }
         }
      }
      return result;
   }

   /** The user's rows of this type and delete state, hidden or not, oldest first. */
   public List<Bookmark> getBookmarks(final long uinId, final ItemType type, final DeleteType deleteType, final boolean isHide) {
      // Ascending createTime order; isHide is bound as 1 or 0, so one call returns only hidden or
      // only visible rows, never both.
      final QueryStatement _statement = QueryStatement.acquire(4, "select * from bookmark where uinId=? and typeStatus=? and deleteType=? and isHide=? order by createTime");
      _statement.bindLong(1, uinId);
      _statement.bindString(2, bookmarkTypeToString(type));
      _statement.bindString(3, deleteTypeToString(deleteType));
      _statement.bindLong(4, isHide ? 1L : 0L);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
      try {
         final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // Unlike findByUrl, each column index is looked up again on every row instead of being
            // cached before the loop.
            _result.add(new Bookmark(_cursor.getLong(ViewFinder.columnIndex(_cursor, "uinId")),
                  stringToBookmarkType(_cursor.getString(ViewFinder.columnIndex(_cursor, "typeStatus"))),
                  stringToDeleteType(_cursor.getString(ViewFinder.columnIndex(_cursor, "deleteType"))),
                  _cursor.getString(ViewFinder.columnIndex(_cursor, "name")),
                  _cursor.getString(ViewFinder.columnIndex(_cursor, "url")),
                  _cursor.getInt(ViewFinder.columnIndex(_cursor, "iconBgColor")),
                  _cursor.getString(ViewFinder.columnIndex(_cursor, "parentId")),
                  _cursor.getLong(ViewFinder.columnIndex(_cursor, "createTime")),
                  _cursor.getString(ViewFinder.columnIndex(_cursor, "uuid")),
                  _cursor.getInt(ViewFinder.columnIndex(_cursor, "isHide")) != 0,
                  _cursor.getInt(ViewFinder.columnIndex(_cursor, "isAdd")) != 0));
         }
         // Returning inside try still runs the finally block, so the cursor is closed before the
         // list reaches the caller.
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Null maps to null; URL and FOLDER map to their own names, and any other enum value throws
    * IllegalArgumentException.
    */
   public static String bookmarkTypeToString(final ItemType _value) {
      if (_value == null) {
         return null;
      } else {
         String converted;
         switch (_value) {
            case URL:
               converted = "URL";
               break;
            case FOLDER:
               converted = "FOLDER";
               break;
            default:
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }

         return converted;
      }
   }

   /**
    * Reverse of bookmarkTypeToString: matching is exact and case-sensitive, so for example "url"
    * throws IllegalArgumentException instead of giving URL.
    */
   public static ItemType stringToBookmarkType(final String _value) {
      if (_value == null) {
         return null;
      } else {
         ItemType converted;
         if (_value.equals("URL")) {
            converted = ItemType.URL;
         } else {
            if (!_value.equals("FOLDER")) {
               throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }

            converted = ItemType.FOLDER;
         }

         return converted;
      }
   }

   /**
    * Gives the string stored in the deleteType column: EXIST or DELETED, null for null, and
    * IllegalArgumentException for any other constant.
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

   /**
    * Checks DELETED first, then EXIST; any other non-null text throws IllegalArgumentException, so
    * a row with an unexpected deleteType aborts the whole read.
    */
   public static DeleteType stringToDeleteType(final String _value) {
      if (_value == null) {
         return null;
      } else {
         DeleteType converted;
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
