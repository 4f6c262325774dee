/*
 * Implemented by what TelemetryServiceHost.bind returns; logTelemetry receives each record.
 */
package app.telemetry;

import service.TelemetryRecord;

/**
 * The telemetry service that records are logged to.
 */
public interface TelemetryService {
    void logTelemetry(TelemetryRecord record);
}
