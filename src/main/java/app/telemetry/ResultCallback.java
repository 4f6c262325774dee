/*
 * Adapts one TelemetryRecord to a ClientCall. call casts client to TelemetryServiceClient, sends
 * the record to its service's logTelemetry, and then completes the ResultSource with null. If
 * client or completion is of another type, a ClassCastException is thrown before anything is
 * logged.
 */
package app.telemetry;

import calls.ClientCall;

import service.TelemetryRecord;

import tasks.ResultSource;

public final class ResultCallback implements ClientCall {
    public final TelemetryRecord request;
    public ResultCallback(TelemetryRecord request) {
        this.request = request;
    }

    @Override
    public final void call(Object client, Object completion) {
        TelemetryRecord record = this.request;
        ResultSource resultSource = (ResultSource) completion;
        int i = TelemetryClient.VERSION;
        ((TelemetryService) ((TelemetryServiceClient) client).getService()).logTelemetry(record);
        // Reached only after logTelemetry returns. If logTelemetry throws, the result is never set
        // here.
        resultSource.setResult(null);
    }
}
