/*
 * Wraps the statement the parent provider hands out as SqliteStatement, and reuses that wrapper
 * until the parent returns a different statement.
 */
package statements;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

/** A DAO's shared prepared statement (Room's), handed out as the app's statement type. */
public abstract class Provider extends shared.Provider {
    private SupportSQLiteStatement raw;
    private SqliteStatement wrapped;

    protected Provider(RoomDatabase database) {
        super(database);
    }

    @Override
    public SqliteStatement acquire() {
        SupportSQLiteStatement statement = super.acquire();
        if (statement != raw) {
            raw = statement;
            wrapped = SqliteStatement.of(statement);
        }
        return wrapped;
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        // Maps the cached wrapper back to the raw statement the parent handed out; any other
        // statement is passed on unchanged.
        super.release(statement == wrapped ? raw : statement);
    }
}
