package e4;

import androidx.room.RoomDatabase;

/** The app's Room database under the optimizer's names for its transaction calls. */
public abstract class a0_2 extends RoomDatabase {
    /** Throws on the main thread. */
    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void o() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }
}
