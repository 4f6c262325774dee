/*
 * Inserts one entity per call through a statement shared with the database: subclasses write the
 * value's fields in bind, insert executes the statement, and the finally block returns it even
 * when bind or execute throws.
 */
package app.db;

import androidx.room.RoomDatabase;

import app.sqlite.Statement;

public abstract class EntityInsertionAdapter extends SharedStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(Statement statement, Object value);

    public final void insert(Object value) {
        Statement statement = acquire();
        try {
            bind(statement, value);
            statement.execute();
        } finally {
            release(statement);
        }
    }
}
