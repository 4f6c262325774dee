package service;

/**
 * The options of a telemetry client.
 */
public class TelemetryOptions {
}
