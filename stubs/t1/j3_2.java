// Plain stand-in for the ad SDK's response info (not rebuilt).
package t1;

public final class j3_2 {
    private final String query;

    public j3_2(String query) {
        this.query = query;
    }

    public String a() {
        return query;
    }
}
