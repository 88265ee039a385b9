/*
 * Each operation borrows the shared compiled statement with acquire(), lets the subclass bind one
 * entity through a SqliteStatement wrapper, executes it, and hands it back with release() in a
 * finally block, so a bind or SQL failure still returns the statement. The batch methods loop over
 * the single-entity calls, so each entity gets its own execute, and nothing here wraps a batch in
 * one transaction.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds entities to a DAO's shared statement. An insert statement (mode INSERT) runs with
 * executeInsert; an update or delete statement (mode UPDATE_OR_DELETE) with executeUpdateDelete.
 */
public abstract class EntityAdapter extends SharedSQLiteStatement {
   public static final int UPDATE_OR_DELETE = 0;
   public static final int INSERT = 1;

   public final int mode;

   public EntityAdapter(RoomDatabase database, int mode) {
      super(database);
      this.mode = mode;
   }

   @Override
   public abstract String createQuery();

   /**
    * The subclass fills the statement's parameters from one entity; it is called once per
    * execution, just before executeInsert or executeUpdateDelete.
    */
   public abstract void bind(SqliteStatement statement, Object entity);

   public final void insert(Object entity) {
      insertAndReturnId(entity);
   }

   public final void insert(Iterable<?> entities) {
      for (Object entity : entities) {
         insertAndReturnId(entity);
      }
   }

   public final void insertAll(Iterable<?> entities) {
      insert(entities);
   }

   /**
    * Returns the row id that executeInsert reports for the new row, or -1 when SQLite inserted
    * nothing.
    */
   public final long insertAndReturnId(Object entity) {
      SupportSQLiteStatement stmt = acquire();
      try {
         bind(SqliteStatement.of(stmt), entity);
         return stmt.executeInsert();
      } finally {
         release(stmt);
      }
   }

   /**
    * Ids come back in iteration order, one per entity; an empty iterable gives an empty list.
    */
   public final List<Long> insertAndReturnIds(Iterable<?> entities) {
      List<Long> ids = new ArrayList<>();
      for (Object entity : entities) {
         ids.add(insertAndReturnId(entity));
      }
      return ids;
   }

   /** Updates or deletes the entity's row; returns the number of rows changed. */
   public final int handle(Object entity) {
      SupportSQLiteStatement stmt = acquire();
      try {
         bind(SqliteStatement.of(stmt), entity);
         return stmt.executeUpdateDelete();
      } finally {
         release(stmt);
      }
   }

   /**
    * Sums the per-entity counts, so two entities that each match one row give 2, and an empty
    * iterable gives 0.
    */
   public final int handleMultiple(Iterable<?> entities) {
      int total = 0;
      for (Object entity : entities) {
         total += handle(entity);
      }
      return total;
   }

   public final int handleAll(Iterable<?> entities) {
      return handleMultiple(entities);
   }
}
