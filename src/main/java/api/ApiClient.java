/*
 * Runs a TaskApiCall in place: each execute builds a fresh client from the descriptor's builder
 * with the stored context and options, then passes it with a new ResultSource to the call.
 */
package api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import tasks.PendingResult;
import tasks.ResultSource;

/**
 * Runs calls on the client that its API's builder builds.
 */
public class ApiClient {
    private final Context context;
    private final ApiDescriptor api;
    private final Object options;

    public ApiClient(Context context, ApiDescriptor api, Object options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * The source's PendingResult is returned whether or not the call completed it, so a call that
     * never calls setResult leaves it incomplete.
     */
    protected PendingResult execute(TaskApiCall call) {
        ResultSource source = new ResultSource();
        call.getCall().call(api.builder.buildClient(context, options), source);
        return source.getResult();
    }

    public static final class Settings {
        public static final Settings DEFAULT = new Settings();
    }
}
