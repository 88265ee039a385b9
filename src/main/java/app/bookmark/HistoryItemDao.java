/*
 * Gives Provider the text of one of three history_item statements, chosen by kind.
 */
package app.bookmark;

import database.AppDatabase;
import shared.Provider;

public final class HistoryItemDao extends Provider {
   // selects which history_item statement this instance runs
   public final int kind;

   public HistoryItemDao(final AppDatabase database, final int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (kind) {
         // Placeholder order for kinds 0 and 1 is the new value, then the row key, then uin; kind
         // 2 and above take only uin.
         case 0:
            return "update history_item set deleteType = (?) where id= (?) and uin= (?)";
         case 1:
            return "update history_item set localIcon = (?) where url = (?) and uin= (?)";
         default:
            return "delete from history_item where uin= (?)";
      }
   }
}
