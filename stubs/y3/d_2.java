// Stand-in for the consent SDK's request parameters (not served by any registry here), built by
// its builder a_2.
package y3;

public final class d_2 {
    private final boolean underAge;

    private d_2(boolean underAge) {
        this.underAge = underAge;
    }

    public static final class a_2 {
        private boolean underAge;

        /** Tags the request as one for a user under the age of consent. */
        public a_2 b(boolean tagForUnderAgeOfConsent) {
            underAge = tagForUnderAgeOfConsent;
            return this;
        }

        public d_2 a() {
            return new d_2(underAge);
        }
    }
}
