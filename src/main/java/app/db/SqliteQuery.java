/*
 * Holds a SQL string plus argument values recorded by index, and replays them onto another Program
 * through bindTo. Instances are recycled through a static pool keyed by capacity. acquire reuses
 * the smallest pooled query whose capacity covers the argument count, or builds a new one. release
 * puts it back, and the pool is cut back to ten entries once it passes fifteen. All pool access is
 * synchronized on the pool map.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.sqlite.Program;
import app.sqlite.Query;

public class SqliteQuery implements Query, Program {
    final double[] doubleArgs;
    final int capacity;
    /**
     * Idle queries keyed by capacity; putting a query whose capacity is already a key replaces the
     * earlier entry.
     */
    static final TreeMap<Integer, SqliteQuery> queryPool = new TreeMap<>();
    final byte[][] blobArgs;
    final long[] longArgs;
    final String[] stringArgs;
    private volatile String sql;
    final private int[] bindingTypes;
    // Number of arguments to bind
    int bindCount;

    /**
     * Arrays get one extra slot because binding indices start at 1, so index capacity is the last
     * usable slot.
     */
    private SqliteQuery(int i) {
        capacity = i;
        int size = i + 1;
        bindingTypes = new int[size];
        longArgs = new long[size];
        doubleArgs = new double[size];
        stringArgs = new String[size];
        blobArgs = new byte[size][];
    }

    public static SqliteQuery acquire(String str, int argumentCount) {
        synchronized (queryPool) {
            // ceilingEntry picks the smallest capacity at least argumentCount; e.g. with pooled
            // capacities 2 and 8, a request for 3 takes the capacity-8 query.
            Map.Entry<Integer, SqliteQuery> entry = queryPool.ceilingEntry(argumentCount);
            if (entry != null) {
                queryPool.remove(entry.getKey());
                SqliteQuery query = entry.getValue();
                query.init(str, argumentCount);
                return query;
            }
        }
        SqliteQuery newQuery = new SqliteQuery(argumentCount);
        newQuery.init(str, argumentCount);
        return newQuery;
    }

    // Shrinks the pool by dropping the largest entries once it grows too big
    private static void trimPool() {
        // With 16 entries, the 6 largest capacities are removed, leaving 10.
        if (queryPool.size() > 15) {
            int toRemove = queryPool.size() - 10;
            Iterator<Integer> descIt = queryPool.descendingKeySet().iterator();
            while (toRemove-- > 0) {
                descIt.next();
                descIt.remove();
            }
        }
    }

    @Override
    public void bindBlob(int i, byte[] bytes) {
        bindingTypes[i] = 5;
        blobArgs[i] = bytes;
    }

    @Override
    public void bindTo(Program program) {
        for (int index = 1; index <= bindCount; index++) {
            // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; a slot still at 0
            // matches no case and binds nothing.
            switch (bindingTypes[index]) {
                case 1:
                    program.bindNull(index);
                    break;
                case 2:
                    program.bindLong(index, longArgs[index]);
                    break;
                case 3:
                    program.bindDouble(index, doubleArgs[index]);
                    break;
                case 4:
                    program.bindString(index, stringArgs[index]);
                    break;
                case 5:
                    program.bindBlob(index, blobArgs[index]);
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void bindDouble(int i, double d) {
        bindingTypes[i] = 3;
        doubleArgs[i] = d;
    }

    @Override
    public void bindLong(int i, long j) {
        bindingTypes[i] = 2;
        longArgs[i] = j;
    }

    @Override
    public void bindNull(int i) {
        bindingTypes[i] = 1;
    }

    @Override
    public void bindString(int i, String str) {
        bindingTypes[i] = 4;
        stringArgs[i] = str;
    }

    @Override
    public String getSql() {
        return sql;
    }

    void init(String sql, int i) {
        this.sql = sql;
        this.bindCount = i;
    }

    /**
     * Stored argument values are not cleared here; the next init resets only sql and bindCount.
     */
    public void release() {
        synchronized (queryPool) {
            queryPool.put(capacity, this);
            trimPool();
        }
    }
}
