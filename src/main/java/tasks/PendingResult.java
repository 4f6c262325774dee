/*
 * Holds one value set at most once; every method synchronizes on the instance, and the constructor
 * and complete are package-private, so code outside tasks can only read it.
 */
package tasks;

/**
 * A result that its ResultSource completes once.
 */
public final class PendingResult {
    private boolean complete;
    private Object result;

    PendingResult() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Null both before completion and after completing with null; isComplete tells them apart.
     */
    public synchronized Object getResult() {
        return result;
    }

    synchronized void complete(Object value) {
        if (complete) {
            // A second completion throws and keeps the first value.
            throw new IllegalStateException("The result is already complete");
        }
        complete = true;
        result = value;
    }
}
