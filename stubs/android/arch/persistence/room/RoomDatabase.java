/*
 * Stand-in for Room's RoomDatabase (android.arch.persistence.room): the SQLite database that
 * Room.databaseBuilder(...).build() opened.
 */
package android.arch.persistence.room;

import android.database.sqlite.SQLiteDatabase;

public abstract class RoomDatabase {

    protected SQLiteDatabase database;
}
