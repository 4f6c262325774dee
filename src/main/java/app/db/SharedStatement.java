/*
 * Lends one cached Statement at a time, guarded by an atomic in-use flag, and compiles a throwaway
 * statement for any caller that finds it taken; acquire and release must be paired with the same
 * object.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import app.sqlite.Statement;

/**
 * Hands out one compiled statement for the SQL that the subclass gives, reused while it is free; a
 * caller that finds it in use gets a newly compiled one.
 */
public abstract class SharedStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile Statement statement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public Statement acquire() {
        // compareAndSet lets exactly one caller claim the cache; the others get a new compile that
        // is never stored.
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        // Compiled lazily on the first claim; only the flag holder reaches here, so it is compiled
        // at most once.
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(Statement released) {
        // Releasing a throwaway statement leaves the flag set, so it cannot free the cached one.
        if (released == statement) {
            inUse.set(false);
        }
    }
}
