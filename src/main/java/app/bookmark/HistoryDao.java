package app.bookmark;

import binder.ListenerBinder;

import database.AppDatabase;

import ui.DeleteType;

public final class HistoryDao {
   public final AppDatabase database;

   public final ListenerBinder insertionAdapter;

   public final HistoryItemDao updateDeleteTypeStatement;

   public final HistoryItemDao deleteByUinStatement;

   public HistoryDao(final AppDatabase database) {
      this.database = database;
      this.insertionAdapter = new ListenerBinder(this, database, 10);
      this.updateDeleteTypeStatement = new HistoryItemDao(database, 0);
      // The kind-1 statement is built but not kept.
      new HistoryItemDao(database, 1);
      this.deleteByUinStatement = new HistoryItemDao(database, 2);
   }

   /**
    * Produces the same texts as BookmarkDao.deleteTypeToString; the two must stay in step because
    * both write the same stored form.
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
    * Matching is exact; null maps to null and any other unknown text throws
    * IllegalArgumentException.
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
