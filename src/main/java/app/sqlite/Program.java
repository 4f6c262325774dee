/*
 * The binding side of a compiled program: Query.bindTo calls these by 1-based index before the
 * program runs or closes.
 */
package app.sqlite;

/**
 * A compiled SQL program whose arguments are bound by 1-based index.
 */
public interface Program {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void close();
}
