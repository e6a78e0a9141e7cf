// Plain stand-in for the ad SDK's ad request (not rebuilt): its keywords.
package l1;

public final class f_2 {
    private final String keywords;

    public f_2(String keywords) {
        this.keywords = keywords;
    }

    /** The request's parameters, as the ad server takes them. */
    public String a() {
        return "keywords=" + keywords;
    }
}
