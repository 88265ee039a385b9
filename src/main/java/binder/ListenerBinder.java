/*
 * Maps one Room entity type to one table: createQuery returns the INSERT text for kind, and bind
 * fills its numbered placeholders from an entity of the matching class, which it casts without a
 * check. Both methods switch on the same kind values, so each supported kind needs a case in both;
 * any other kind throws IllegalStateException. Nullable strings and boxed numbers go through
 * bindText and bindNumber, which write SQL NULL for null.
 */
package binder;

import androidx.room.RoomDatabase;

import app.bookmark.Bookmark;
import app.bookmark.BookmarkDao;
import app.bookmark.HistoryDao;
import app.bookmark.M3u8FileItem;
import app.bookmark.NavigationItem;
import app.bookmark.ReportDataItem;
import app.media.FileData;
import app.bookmark.SimpleRecord;
import database.EntityAdapter;
import sqlite.SqliteStatement;

/**
 * Insert adapter of a DAO; kind picks the table: 7 bookmark, 10 history_item, 11 icon_list_item, 12 m3u8_download_file_item,
 * 14 report_data_item, 16 file_data.
 * Rows with the same key are replaced.
 */
public final class ListenerBinder extends EntityAdapter {
   public final Object owner;
   /**
    * Chooses both the table and the binding branch; it is final, so an instance always writes to
    * the same table.
    */
   public final int kind;

   public ListenerBinder(Object owner, RoomDatabase database, int kind) {
      super(database, INSERT);
      this.owner = owner;
      this.kind = kind;
   }

   /**
    * Each column list sets the placeholder order that the matching case in bind must follow, one ?
    * per column, for example 11 for bookmark.
    */
   @Override
   public String createQuery() {
      switch (kind) {
         case 7:
            return "INSERT OR REPLACE INTO `bookmark` (`uinId`,`typeStatus`,`deleteType`,`name`,`url`,`iconBgColor`,`parentId`,`createTime`,`uuid`,`isHide`,`isAdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         // Without OR REPLACE, SQLite rejects an insert that breaks a primary key or unique
         // constraint rather than replacing the existing row.
         case 10:
            return "INSERT INTO `history_item` (`uin`,`typeStatus`,`name`,`url`,`parentId`,`uuid`,`localIcon`,`deleteType`,`sizeBytes`,`lastAccess`,`colorIndex`,`createTime`,`isHide`,`isAdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 11:
            return "INSERT OR REPLACE INTO `icon_list_item` (`typeStatus`,`iconUrl`,`url`) VALUES (?,?,?)";
         case 12:
            return "INSERT OR REPLACE INTO `m3u8_download_file_item` (`id`,`original_url`,`name`,`redirectUrl`,`fileSize`,`currentSize`,`tsSize`,`tsCompleteSize`,`createTime`,`duration`,`dir`,`thumb`,`codec`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 16:
            return "INSERT OR REPLACE INTO `file_data` (`id`,`type`,`file_type`,`path`,`file_name`,`size`,`played`,`duration`,`createtime`,`lastplay`,`mediaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         // Also a plain INSERT, so conflicting rows are not replaced here either.
         case 14:
            return "INSERT INTO `report_data_item` (`eventName`,`statusType`,`createTime`) VALUES (?,?,?)";
         default:
            throw new IllegalStateException("No insert statement for kind " + kind);
      }
   }

   @Override
   public void bind(SqliteStatement statement, Object entity) {
      switch (kind) {
         case 7: {
            // Type and delete type are stored as text through BookmarkDao's converters, and the
            // two booleans as 1 or 0.
            Bookmark b = (Bookmark) entity;
            statement.bindLong(1, b.getUin());
            statement.bindString(2, BookmarkDao.bookmarkTypeToString(b.getType()));
            statement.bindString(3, BookmarkDao.deleteTypeToString(b.getDeleteType()));
            statement.bindString(4, b.getName());
            statement.bindString(5, b.getUrl());
            statement.bindLong(6, b.getIconBgColor());
            statement.bindString(7, b.getParentId());
            statement.bindLong(8, b.getCreateTime());
            statement.bindString(9, b.getUuid());
            statement.bindLong(10, b.isHide() ? 1 : 0);
            statement.bindLong(11, b.isAdd() ? 1 : 0);
            return;
         }
         case 10: {
            NavigationItem h = (NavigationItem) entity;
            // NavigationItem keeps the user's uin in createTime and the visit time in updateTime.
            statement.bindLong(1, h.createTime);
            statement.bindLong(2, h.typeStatus);
            bindText(statement, 3, h.name);
            bindText(statement, 4, h.url);
            bindText(statement, 5, h.parentId);
            bindText(statement, 6, h.uuid);
            bindText(statement, 7, h.localIcon);
            bindText(statement, 8, HistoryDao.deleteTypeToString(h.deleteType));
            statement.bindLong(9, h.sizeBytes);
            statement.bindLong(10, h.lastAccess);
            statement.bindLong(11, h.colorIndex);
            // Column 12 is createTime, so the table's createTime receives the item's updateTime.
            statement.bindLong(12, h.updateTime);
            statement.bindLong(13, h.isHide ? 1 : 0);
            statement.bindLong(14, h.isAdd ? 1 : 0);
            return;
         }
         case 11: {
            // Fields map by position: version to typeStatus, title to iconUrl, path to url.
            SimpleRecord r = (SimpleRecord) entity;
            statement.bindLong(1, r.version);
            bindText(statement, 2, r.title);
            bindText(statement, 3, r.path);
            return;
         }
         case 12: {
            M3u8FileItem m = (M3u8FileItem) entity;
            // Id 0 is a new row: NULL lets SQLite pick the id.
            if (m.id == 0) statement.bindNull(1); else statement.bindLong(1, m.id);
            bindText(statement, 2, m.originalUrl);
            bindText(statement, 3, m.name);
            bindText(statement, 4, m.redirectUrl);
            // Through bindNumber, a null size or time field here is stored as SQL NULL.
            bindNumber(statement, 5, m.fileSize);
            bindNumber(statement, 6, m.currentSize);
            bindNumber(statement, 7, m.tsSize);
            bindNumber(statement, 8, m.tsCompleteSize);
            bindNumber(statement, 9, m.createTime);
            bindNumber(statement, 10, m.duration);
            bindText(statement, 11, m.dir);
            bindText(statement, 12, m.thumb);
            bindText(statement, 13, m.codec);
            return;
         }
         case 16: {
            FileData f = (FileData) entity;
            // Only the id goes through bindNumber; the other numeric fields are passed to bindLong
            // directly.
            bindNumber(statement, 1, f.getId());
            statement.bindLong(2, f.getType());
            bindText(statement, 3, f.getFileType());
            bindText(statement, 4, f.getPath());
            bindText(statement, 5, f.getFileName());
            statement.bindLong(6, f.getSize());
            statement.bindLong(7, f.getPlayed());
            statement.bindLong(8, f.getDuration());
            statement.bindLong(9, f.getCreateTime());
            statement.bindLong(10, f.getLastPlay());
            statement.bindLong(11, f.getMediaId());
            return;
         }
         case 14: {
            ReportDataItem r = (ReportDataItem) entity;
            bindText(statement, 1, r.eventName);
            statement.bindLong(2, r.statusType);
            statement.bindLong(3, r.createTime);
            return;
         }
         // An unknown kind fails on every bind, just as createQuery fails for it.
         default:
            throw new IllegalStateException("No insert statement for kind " + kind);
      }
   }

   /**
    * Stores value.longValue(), which drops any fraction: a Double of 2.9 is written as 2.
    */
   private static void bindNumber(SqliteStatement statement, int index, Number value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindLong(index, value.longValue());
      }
   }

   /**
    * bindString is reached only with a non-null value; null becomes SQL NULL.
    */
   private static void bindText(SqliteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }
}
