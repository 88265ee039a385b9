package shared;

import androidx.room.RoomDatabase;

/** A reusable update or delete statement of a DAO; subclasses give the SQL in createQuery. */
public abstract class Provider extends h.d_2 {
   public Provider(RoomDatabase database) {
      super(database);
   }

   @Override
   public abstract String createQuery();
}
