/*
 * Robolectric tests of the database helpers against an in-memory SQLite table with two starting
 * rows: the capacity-keyed SqliteQuery pool, binding into compiled statements, and
 * EntityInsertionAdapter's reuse of its shared statement. Each test reads the table back through
 * rows as one string, so the expected contents are compared in a single assertion.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sqlite.Statement;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private SQLiteDatabase sqlite;
    private RoomDatabase database;

    @Before
    public void open() {
        // The pool is static, so it is emptied before each test, or queries released by an earlier
        // test would be handed out.
        SqliteQuery.queryPool.clear();
        // A null path creates an in-memory database, which goes away when close runs after each
        // test.
        sqlite = SQLiteDatabase.create(null);
        sqlite.execSQL("CREATE TABLE player (id INTEGER PRIMARY KEY, name TEXT, best REAL, avatar BLOB)");
        // best and avatar stay null, which rows prints as 0.0 and null.
        sqlite.execSQL("INSERT INTO player (id, name) VALUES (1, 'ann'), (2, 'bob')");
        database = new RoomDatabase(sqlite);
    }

    @After
    public void close() {
        sqlite.close();
    }

    @Test
    public void aPooledQueryBindsItsValuesIntoAStatementAndGoesBackToThePool() {
        // Capacity 4 matches the four placeholders, bound by 1-based index.
        SqliteQuery query = SqliteQuery.acquire("UPDATE player SET name = ?, best = ?, avatar = ? WHERE id = ?", 4);
        query.bindString(1, "cy");
        query.bindDouble(2, 2.5);
        query.bindBlob(3, new byte[] {7});
        query.bindLong(4, 2);
        run(query);
        // Row 2 shows all four values, with the blob's first byte printed as 7; row 1 is
        // untouched.
        assertEquals("1 ann 0.0 null|2 cy 2.5 7|", rows());
        query.release();
        // The released query has capacity 4, enough for the 2 requested, so the pool hands back
        // the same object.
        assertSame(query, SqliteQuery.acquire("UPDATE player SET name = ? WHERE id = ?", 2));
    }

    @Test
    public void acquireTakesTheSmallestPooledQueryWithRoomEnough() {
        // Empty SQL is enough, since only capacities are compared; the release order does not
        // matter to the pool.
        SqliteQuery small = SqliteQuery.acquire("", 2), fits = SqliteQuery.acquire("", 5), large = SqliteQuery.acquire("", 9);
        small.release();
        large.release();
        fits.release();
        // A request for 4 takes 5, the smallest pooled capacity of at least 4; the next takes 9,
        // since the only other one left, 2, is too small.
        assertSame(fits, SqliteQuery.acquire("", 4));
        assertSame(large, SqliteQuery.acquire("", 4));
        // Only capacity 2 is pooled now, so 10 is newly made with exactly the requested capacity.
        assertEquals(10, SqliteQuery.acquire("", 10).capacity);
    }

    @Test
    public void aboveFifteenPooledTheLargestAreDroppedDownToTen() {
        for (int capacity = 1; capacity <= 15; capacity++) {
            SqliteQuery.acquire("", capacity).release();
        }
        // Capacities 1 to 15 are all kept, one entry each.
        assertEquals(15, SqliteQuery.queryPool.size());
        SqliteQuery.acquire("", 16).release();
        // A sixteenth entry goes over fifteen, and the pool is cut to ten.
        assertEquals(10, SqliteQuery.queryPool.size());
        // lastKey, the largest pooled capacity, is 10, so 11 to 16 were the ones dropped.
        assertEquals(10, (int) SqliteQuery.queryPool.lastKey());
    }

    @Test
    public void aSlotNeverBoundIsSkippedAndTheStatementKeepsItsEarlierValue() {
        String sql = "INSERT INTO player (id, name) VALUES (?, ?)";
        Statement statement = database.compileStatement(sql);
        // Both queries bind into the same compiled statement, one after the other.
        SqliteQuery first = SqliteQuery.acquire(sql, 2), second = SqliteQuery.acquire(sql, 2);
        first.bindLong(1, 3);
        first.bindString(2, "cy");
        // second leaves slot 2 unbound, so the statement keeps "cy" from first and row 4 is
        // inserted as cy.
        second.bindLong(1, 4);
        for (SqliteQuery query : new SqliteQuery[] {first, second}) {
            query.bindTo(statement);
            statement.execute();
        }
        assertEquals("1 ann 0.0 null|2 bob 0.0 null|3 cy 0.0 null|4 cy 0.0 null|", rows());
    }

    @Test
    public void anAdapterInsertsEachValueReusingItsStatementAndReleasesItWhenBindThrows() {
        List<Statement> used = new ArrayList<>();
        // Anonymous subclass giving the SQL and a bind that records each statement it is handed.
        EntityInsertionAdapter adapter = new EntityInsertionAdapter(database) {
            protected String createQuery() {
                return "INSERT INTO player (name) VALUES (?)";
            }

            protected void bind(Statement statement, Object value) {
                used.add(statement);
                statement.bindString(1, value.toString());
            }
        };
        adapter.insert("cy");
        // bind calls toString on null and throws after the statement was acquired and recorded.
        assertThrows(NullPointerException.class, () -> adapter.insert(null));
        adapter.insert("dan");
        assertEquals("1 ann 0.0 null|2 bob 0.0 null|3 cy 0.0 null|4 dan 0.0 null|", rows());
        // Three recorded statements, the failing insert's included.
        assertEquals(3, used.size());
        // All three are the same object, so the statement was released after the throw; otherwise
        // SharedStatement would still be in use and hand "dan" a newly compiled one.
        assertTrue(used.stream().allMatch(statement -> statement == used.get(0)));
    }

    private void run(SqliteQuery query) {
        // Compiles a new statement per call rather than using a shared one.
        Statement statement = database.compileStatement(query.getSql());
        query.bindTo(statement);
        statement.execute();
    }

    private String rows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = sqlite.rawQuery("SELECT id, name, best, avatar FROM player ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Only the first byte of a blob is printed; a null blob prints as null.
                byte[] avatar = cursor.getBlob(3);
                rows.append(cursor.getLong(0)).append(' ').append(cursor.getString(1)).append(' ')
                        .append(cursor.getDouble(2)).append(' ').append(avatar == null ? null : avatar[0]).append('|');
            }
        }
        return rows.toString();
    }
}
