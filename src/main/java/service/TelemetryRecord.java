package service;

/**
 * A record that a TelemetryLogger logs.
 */
public class TelemetryRecord {
}
