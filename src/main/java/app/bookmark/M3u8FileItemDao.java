/*
 * Supplies SQL and bindings for two statements on m3u8_download_file_item, chosen by kind: kind 0
 * deletes a row by id, and any other kind overwrites all its columns. bind casts the entity to
 * M3u8FileItem and hands it to bindEntity, which fills the placeholders of the statement that
 * createQuery returned for the same kind.
 */
package app.bookmark;

import database.AppDatabase;
import database.EntityAdapter;
import sqlite.SqliteStatement;

public final class M3u8FileItemDao extends EntityAdapter {
   // 0 binds the delete statement, anything else the update statement
   public final int kind;

   public M3u8FileItemDao(final AppDatabase database, final int kind) {
      super(database, 0);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (kind) {
         case 0:
            return "DELETE FROM `m3u8_download_file_item` WHERE `id` = ?";
         default:
            // UPDATE OR ABORT stops this statement if it breaks a constraint, such as setting an
            // id already used by another row.
            return "UPDATE OR ABORT `m3u8_download_file_item` SET `id` = ?,`original_url` = ?,`name` = ?,`redirectUrl` = ?,`fileSize` = ?,`currentSize` = ?,`tsSize` = ?,`tsCompleteSize` = ?,`createTime` = ?,`duration` = ?,`dir` = ?,`thumb` = ?,`codec` = ? WHERE `id` = ?";
      }
   }

   @Override
   public final void bind(final SqliteStatement statement, final Object entity) {
      // Both branches do the same cast and call; an entity that is not an M3u8FileItem throws
      // ClassCastException.
      switch (kind) {
         case 0:
            bindEntity(statement, (M3u8FileItem) entity);
            return;
         default:
            bindEntity(statement, (M3u8FileItem) entity);
            return;
      }
   }

   public final void bindEntity(final SqliteStatement statement, final M3u8FileItem entity) {
      switch (kind) {
         case 0:
            // The delete has a single placeholder, the id.
            statement.bindLong(1, entity.id);
            return;
         default:
            int _argIndex = 1;
            // The update binds 13 column values in SET order at 1 to 13, then the id again at 14
            // for the WHERE clause.
            statement.bindLong(_argIndex, entity.id);
            if (entity.originalUrl == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.originalUrl);
            }

            if (entity.name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.name);
            }

            if (entity.redirectUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.redirectUrl);
            }

            // Boxed Long and Integer fields are bound as NULL when null instead of being unboxed,
            // which would throw NullPointerException.
            if (entity.fileSize == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, entity.fileSize);
            }

            if (entity.currentSize == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.currentSize);
            }

            if (entity.tsSize == null) {
               statement.bindNull(7);
            } else {
               // Integer counts are widened to long, the only integer type the statement binds.
               statement.bindLong(7, (long)entity.tsSize);
            }

            if (entity.tsCompleteSize == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)entity.tsCompleteSize);
            }

            if (entity.createTime == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, entity.createTime);
            }

            if (entity.duration == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, entity.duration);
            }

            if (entity.dir == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.dir);
            }

            if (entity.thumb == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.thumb);
            }

            if (entity.codec == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.codec);
            }

            // Same id as at index 1, so the matched row keeps its id.
            statement.bindLong(14, (long)entity.id);
            return;
      }
   }
}
