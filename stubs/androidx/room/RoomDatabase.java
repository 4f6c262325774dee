// Stand-in for androidx Room's RoomDatabase: Room's runtime is served only as an AAR, and its
// compileStatement returns another type than app.sqlite.Statement. This one works over a framework
// SQLiteDatabase, and its statements are the framework's SQLiteStatement.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.sqlite.Statement;

public class RoomDatabase {
    private final SQLiteDatabase database;

    /**
     * Room's class is abstract and built by Room's builder; here a framework database is wrapped
     * directly.
     */
    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public Statement compileStatement(String sql) {
        SQLiteStatement statement = database.compileStatement(sql);
        return new Statement() {
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            public void bindDouble(int index, double value) {
                statement.bindDouble(index, value);
            }

            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            public void bindBlob(int index, byte[] value) {
                statement.bindBlob(index, value);
            }

            public void execute() {
                statement.execute();
            }

            public void close() {
                statement.close();
            }
        };
    }
}
