/*
 * Gives Provider one of two delete statements for the navigation table: kind 0 removes every row
 * of a uin, and any other kind removes only the rows that also have the given typeStatus.
 */
package app.bookmark;

import database.AppDatabase;
import shared.Provider;

public final class NavigationDao extends Provider {
   // selects which delete statement this instance runs
   public final int kind;

   public NavigationDao(final AppDatabase database, final int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (kind) {
         case 0:
            return "delete from navigation where uin= (?)";
         default:
            return "delete from navigation where uin=(?) and typeStatus=(?)";
      }
   }
}
