/*
 * Holds the service it was built with, which calls run on this client reach through getService.
 */
package app.telemetry;

/**
 * A client bound to the telemetry service.
 */
public class TelemetryServiceClient {
    private final TelemetryService service;

    public TelemetryServiceClient(TelemetryService service) {
        this.service = service;
    }

    public TelemetryService getService() {
        return service;
    }
}
