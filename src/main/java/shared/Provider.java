package shared;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** A reusable update or delete statement of a DAO; subclasses give the SQL in createQuery. */
public abstract class Provider extends SharedSQLiteStatement {
   public Provider(RoomDatabase database) {
      super(database);
   }

   @Override
   public abstract String createQuery();
}
