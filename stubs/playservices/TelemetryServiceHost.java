// Stand-in for Google Play services' telemetry service, which is not here: it keeps each record
// logged to it, in this process, where a caller can read it.
package playservices;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.telemetry.TelemetryService;
import service.TelemetryRecord;

public final class TelemetryServiceHost implements TelemetryService {
    private static final TelemetryServiceHost SERVICE = new TelemetryServiceHost();
    private final List<TelemetryRecord> records = new CopyOnWriteArrayList<>();

    /** The service that a client binds to. */
    public static TelemetryServiceHost bind() {
        return SERVICE;
    }

    @Override
    public void logTelemetry(TelemetryRecord record) {
        records.add(record);
    }

    public List<TelemetryRecord> getRecords() {
        return records;
    }
}
