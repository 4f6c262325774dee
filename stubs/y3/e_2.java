// Stand-in for the consent SDK's form error (not served by any registry here), with the listener
// that the SDK calls with an error, or with null where a step ended without one.
package y3;

public final class e_2 {
    /**
     * Unlike the SDK's form error, this carries no error code.
     */
    private final String message;

    public e_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }

    public interface Listener {
        void a(e_2 formError);
    }
}
