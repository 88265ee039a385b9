/*
 * Wraps one RoomSQLiteQuery taken from Room's shared pool and forwards every SupportSQLiteQuery
 * and SupportSQLiteProgram call straight to it, so DAO code can bind arguments and pass the object
 * to a query method. Arguments are bound by 1-based index up to argCount, and release() hands the
 * wrapped query back to the pool once the rows have been read.
 */
package database;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** A pooled Room query (argument count first, then the SQL); release() returns it to the pool. */
public final class QueryStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
   private final RoomSQLiteQuery query;

   private QueryStatement(RoomSQLiteQuery query) {
      this.query = query;
   }

   /**
    * The argument order is count first, then SQL, which is the reverse of RoomSQLiteQuery.acquire.
    */
   public static QueryStatement acquire(int argCount, String sql) {
      return new QueryStatement(RoomSQLiteQuery.acquire(sql, argCount));
   }

   public static QueryStatement obtain(int argCount, String sql) {
      return acquire(argCount, sql);
   }

   @Override public String getSql() { return query.getSql(); }
   @Override public int getArgCount() { return query.getArgCount(); }
   @Override public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }
   @Override public void bindNull(int index) { query.bindNull(index); }
   @Override public void bindLong(int index, long value) { query.bindLong(index, value); }
   @Override public void bindDouble(int index, double value) { query.bindDouble(index, value); }
   @Override public void bindString(int index, String value) { query.bindString(index, value); }
   @Override public void bindBlob(int index, byte[] value) { query.bindBlob(index, value); }
   @Override public void clearBindings() { query.clearBindings(); }
   @Override public void close() { query.close(); }

   public void release() {
      query.release();
   }
}
