// Stand-in for the ads SDK's ad request (not served by any registry here), built by its builder a_2.
package k1;

public final class f_2 {

    public static final class a_2 {
        /** Builds the request. */
        public f_2 c() {
            return new f_2();
        }
    }
}
