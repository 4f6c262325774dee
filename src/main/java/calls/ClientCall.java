/*
 * ApiClient.execute runs it inline with a freshly built client each time.
 */
package calls;

/**
 * A call run on an API's client, which completes the given ResultSource.
 */
public interface ClientCall {
    void call(Object client, Object completion);
}
