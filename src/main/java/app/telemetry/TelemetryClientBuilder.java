/*
 * Each call wraps what TelemetryServiceHost.bind returns in a new TelemetryServiceClient, the
 * client that ApiClient.execute then passes to the call.
 */
package app.telemetry;

import android.content.Context;

import api.ApiDescriptor;

import playservices.TelemetryServiceHost;

/**
 * Builds telemetry clients bound to the telemetry service.
 */
final class TelemetryClientBuilder extends ApiDescriptor.ClientBuilder {
    @Override
    public Object buildClient(Context context, Object options) {
        return new TelemetryServiceClient(TelemetryServiceHost.bind());
    }
}
