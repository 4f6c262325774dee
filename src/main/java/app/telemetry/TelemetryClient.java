/*
 * Exposes telemetry logging as an ApiClient. The static block builds one ApiDescriptor from a
 * fresh ClientKey and a TelemetryClientBuilder, and every instance shares it through the super
 * constructor. log wraps the record in a ResultCallback inside a TaskApiCall that needs
 * TelemetryFeatures.ALL and does not auto-resolve missing features, then returns what execute
 * gives back.
 */
package app.telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiDescriptor;

import features.TelemetryFeatures;

import service.TelemetryLogger;
import service.TelemetryOptions;
import service.TelemetryRecord;

import tasks.PendingResult;

 public final class TelemetryClient extends ApiClient implements TelemetryLogger {
    public final static int VERSION = 0;
    private static final ApiDescriptor.ClientKey CLIENT_KEY;
    private static final ApiDescriptor.ClientBuilder CLIENT_BUILDER;
    private static final ApiDescriptor API;
    static {
        // The key and builder must exist before the ApiDescriptor is built from them, so the order
        // of these assignments matters.
        CLIENT_KEY = new ApiDescriptor.ClientKey();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        API = new ApiDescriptor("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final PendingResult log(TelemetryRecord record) {
        com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
        // Each log call builds a new TaskApiCall around a new ResultCallback; records are not
        // batched or reused between calls.
        builder.setFeatures(TelemetryFeatures.ALL);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new ResultCallback(record));
        return execute(builder.build());
    }
}
