package app.ads;

/** Receives the loaded ad. */
public interface AdLoadCallback {
    void onAdLoaded(AdLoader ad);
}
