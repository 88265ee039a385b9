/*
 * Supplies the SQL text and the argument binding for two fixed statements on download_file_bean,
 * chosen by kind: kind 0 deletes one row by id, and any other kind rewrites every column of the
 * row with that id. The database and 0 go to the EntityAdapter superclass. createQuery gives the
 * text, and bind fills its placeholders from a PlaybackSettings entity.
 */
package app.bookmark;

import database.AppDatabase;
import database.EntityAdapter;
import sqlite.SqliteStatement;

public final class DownloadFileItemDao extends EntityAdapter {
   // 0 binds the delete statement, anything else the update statement
   public final int kind;

   public DownloadFileItemDao(final AppDatabase database, final int kind) {
      super(database, 0);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (kind) {
         case 0:
            return "DELETE FROM `download_file_bean` WHERE `id` = ?";
         default:
            return "UPDATE OR ABORT `download_file_bean` SET `id` = ?,`taskId` = ?,`url` = ?,`fileName` = ?,`filePath` = ?,`downloadSize` = ?,`contentLength` = ?,`progress` = ?,`fileType` = ?,`stateStatus` = ?,`speed` = ?,`averageSpeed` = ?,`isInterrupt` = ?,`createTime` = ?,`orgUrl` = ?,`played` = ?,`duration` = ?,`hide` = ?,`private_path` = ? WHERE `id` = ?";
      }
   }

   /**
    * Both branches cast to PlaybackSettings and forward to bindEntity, which does the per-kind
    * work; an entity of any other type throws ClassCastException.
    */
   @Override
   public final void bind(final SqliteStatement statement, final Object entity) {
      switch (kind) {
         case 0:
            bindEntity(statement, (PlaybackSettings) entity);
            return;
         default:
            bindEntity(statement, (PlaybackSettings) entity);
            return;
      }
   }

   public final void bindEntity(final SqliteStatement statement, final PlaybackSettings entity) {
      switch (kind) {
         case 0:
            // The delete has one placeholder, so only the id is bound.
            statement.bindLong(1, entity.id);
            return;
         default:
            int _argIndex = 1;
            // The update has 20 placeholders: 19 column values in the SET order, then the id again
            // at 20 for the WHERE clause.
            statement.bindLong(_argIndex, entity.id);
            statement.bindLong(2, entity.taskId);
            // Each String field gets bindNull when null and bindString otherwise, so a null field
            // becomes SQL NULL in its column.
            if (entity.headline == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.headline);
            }

            if (entity.title == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.title);
            }

            if (entity.subtitle == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.subtitle);
            }

            statement.bindLong(6, entity.downloadSize);
            statement.bindLong(7, entity.contentLength);
            statement.bindLong(8, entity.progress);
            if (entity.summary == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.summary);
            }

            statement.bindLong(10, entity.stateStatus);
            if (entity.description == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.description);
            }

            if (entity.label == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.label);
            }

            // The boolean is stored as an integer, 1 for true and 0 for false.
            statement.bindLong(13, (long)(entity.isInterrupt ? 1 : 0));
            statement.bindLong(14, entity.createTime);
            if (entity.orgUrl == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.orgUrl);
            }

            statement.bindLong(16, entity.played);
            statement.bindLong(17, entity.duration);
            statement.bindLong(18, entity.hide);
            if (entity.privatePath == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.privatePath);
            }

            // Same id as at index 1: the WHERE clause picks the row, and SET id writes it back
            // unchanged.
            statement.bindLong(20, entity.id);
            return;
      }
   }
}
