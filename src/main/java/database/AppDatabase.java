package database;

import androidx.room.RoomDatabase;

/** The app's Room database type as its DAOs see it; BrowserDB is the one database. */
public abstract class AppDatabase extends RoomDatabase {
}
