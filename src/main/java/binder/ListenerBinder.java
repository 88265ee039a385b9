package binder;

import androidx.room.RoomDatabase;

import app.bookmark.Bookmark;
import app.bookmark.BookmarkDao;
import app.bookmark.HistoryDao;
import app.bookmark.NavigationItem;
import app.bookmark.ReportDataItem;
import app.bookmark.SimpleRecord;
import database.EntityAdapter;
import sqlite.SqliteStatement;

/**
 * Insert adapter of a DAO; kind picks the table: 7 bookmark, 10 history_item, 11 icon_list_item, 14 report_data_item.
 * Rows with the same key are replaced.
 */
public final class ListenerBinder extends EntityAdapter {
   public final Object owner;
   public final int kind;

   public ListenerBinder(Object owner, RoomDatabase database, int kind) {
      super(database, INSERT);
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public String createQuery() {
      switch (kind) {
         case 7:
            return "INSERT OR REPLACE INTO `bookmark` (`uinId`,`typeStatus`,`deleteType`,`name`,`url`,`iconBgColor`,`parentId`,`createTime`,`uuid`,`isHide`,`isAdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         case 10:
            return "INSERT INTO `history_item` (`uin`,`typeStatus`,`name`,`url`,`parentId`,`uuid`,`localIcon`,`deleteType`,`sizeBytes`,`lastAccess`,`colorIndex`,`createTime`,`isHide`,`isAdd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 11:
            return "INSERT OR REPLACE INTO `icon_list_item` (`typeStatus`,`iconUrl`,`url`) VALUES (?,?,?)";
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
            statement.bindLong(12, h.updateTime);
            statement.bindLong(13, h.isHide ? 1 : 0);
            statement.bindLong(14, h.isAdd ? 1 : 0);
            return;
         }
         case 11: {
            SimpleRecord r = (SimpleRecord) entity;
            statement.bindLong(1, r.version);
            bindText(statement, 2, r.title);
            bindText(statement, 3, r.path);
            return;
         }
         case 14: {
            ReportDataItem r = (ReportDataItem) entity;
            bindText(statement, 1, r.eventName);
            statement.bindLong(2, r.statusType);
            statement.bindLong(3, r.createTime);
            return;
         }
         default:
            throw new IllegalStateException("No insert statement for kind " + kind);
      }
   }

   private static void bindText(SqliteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }
}
