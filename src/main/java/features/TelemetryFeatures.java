/*
 * Lists one feature, client_telemetry, in a single static array shared by every caller.
 */
package features;

/**
 * The features that a telemetry call names.
 */
public abstract class TelemetryFeatures {
    public static final String[] ALL = {"client_telemetry"};
}
