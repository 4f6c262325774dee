// Stand-in for the ads SDK's request configuration (not served by any registry here), built by
// its builder a_2.
package k1;

import java.util.List;

public final class r_2 {
    private final List<String> testDeviceIds;

    private r_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class a_2 {
        private List<String> testDeviceIds;

        /** Sets the ids of the devices that get test ads. */
        public a_2 b(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        public r_2 a() {
            return new r_2(testDeviceIds);
        }
    }
}
