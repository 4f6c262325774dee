/*
 * Owns one PendingResult from construction; setResult completes it, and a second call throws
 * IllegalStateException.
 */
package tasks;

/**
 * Completes its PendingResult, once.
 */
public final class ResultSource {
    private final PendingResult result = new PendingResult();

    public void setResult(Object value) {
        result.complete(value);
    }

    public PendingResult getResult() {
        return result;
    }
}
