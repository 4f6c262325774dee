/*
 * bindTo fills the arguments into a Program compiled from getSql.
 */
package app.sqlite;

/**
 * SQL with its arguments, which it binds into a program.
 */
public interface Query {
    String getSql();

    void bindTo(Program program);
}
