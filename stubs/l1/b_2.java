// Plain stand-in for the ad SDK's ad formats (not rebuilt).
package l1;

public enum b_2 {
    BANNER, INTERSTITIAL, NATIVE
}
