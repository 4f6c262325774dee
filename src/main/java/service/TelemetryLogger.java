/*
 * log returns a PendingResult the caller can check with isComplete.
 */
package service;

import tasks.PendingResult;

/**
 * Logs telemetry records to the telemetry service.
 */
public interface TelemetryLogger {
    PendingResult log(TelemetryRecord record);
}
