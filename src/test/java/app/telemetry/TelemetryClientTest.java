/*
 * Robolectric tests of the telemetry path: a TelemetryClient's log must deliver the record to the
 * service that TelemetryServiceHost.bind returns and complete its result, while a ResultCallback
 * run on a client of the wrong type must throw before completing its source.
 */
package app.telemetry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playservices.TelemetryServiceHost;
import service.TelemetryOptions;
import service.TelemetryRecord;
import tasks.PendingResult;
import tasks.ResultSource;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {

    @Test
    public void aLoggedRecordReachesTheServiceAndTheResultIsComplete() {
        TelemetryRecord record = new TelemetryRecord();
        // The record and the completion are checked right after log returns, with no waiting.
        PendingResult result = new TelemetryClient(RuntimeEnvironment.getApplication(), new TelemetryOptions()).log(record);
        // bind is called again here and is expected to reach the same service that logged the
        // record.
        assertTrue(TelemetryServiceHost.bind().getRecords().contains(record));
        assertTrue(result.isComplete());
    }

    @Test
    public void aClientOfAnotherTypeFailsAndLeavesTheResultIncomplete() {
        ResultSource source = new ResultSource();
        // Given a plain Object as the client, the call must fail with ClassCastException.
        assertThrows(ClassCastException.class, () -> new ResultCallback(new TelemetryRecord()).call(new Object(), source));
        // The failure comes before setResult, so the result is still incomplete.
        assertFalse(source.getResult().isComplete());
    }
}
