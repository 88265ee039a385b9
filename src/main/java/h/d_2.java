package h;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import i4.i_2;

/** A reusable statement of a DAO under the optimizer's names: c() borrows it, h() hands it back. */
public abstract class d_2 extends SharedSQLiteStatement {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public i_2 c() {
        return new i_2(acquire());
    }

    public void h(i_2 statement) {
        release(statement.statement);
    }
}
