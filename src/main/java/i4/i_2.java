package i4;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement borrowed from a shared statement (h.d_2). */
public final class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Runs the UPDATE or DELETE; the number of rows changed. */
    public int D() {
        return statement.executeUpdateDelete();
    }
}
