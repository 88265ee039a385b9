/*
 * Gives Provider one of two delete statements for m3u8_download_file_item: kind 0 deletes by
 * original url and name, and any other kind deletes every row in one dir.
 */
package app.bookmark;

import database.AppDatabase;
import shared.Provider;

public final class M3u8DeleteDao extends Provider {
   // selects which delete statement this instance runs
   public final int kind;

   public M3u8DeleteDao(final AppDatabase database, final int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (kind) {
         case 0:
            return "delete from m3u8_download_file_item where original_url = ? and name=?";
         default:
            return "delete from m3u8_download_file_item where dir = ?";
      }
   }
}
