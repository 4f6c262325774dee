// Stand-in for the ads SDK's load error (not served by any registry here).
package k1;

public final class k_2 {
    private final int code;
    private final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ": " + message + ")";
    }
}
