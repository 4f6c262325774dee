/*
 * Arguments are bound through Program's methods, then execute runs it.
 */
package app.sqlite;

/**
 * A compiled statement that runs with the arguments bound to it.
 */
public interface Statement extends Program {
    void execute();
}
