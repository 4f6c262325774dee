/*
 * Keeps the ClientBuilder that ApiClient.execute calls to build a new client, from its context and
 * options, for every call it runs.
 */
package api;

import android.content.Context;

/**
 * An API by its name and key, with the builder of its clients.
 */
public final class ApiDescriptor {
    final ClientBuilder builder;

    public ApiDescriptor(String name, ClientBuilder builder, ClientKey key) {
        this.builder = builder;
    }

    public static final class ClientKey {
    }

    public abstract static class ClientBuilder {
        public abstract Object buildClient(Context context, Object options);
    }
}
