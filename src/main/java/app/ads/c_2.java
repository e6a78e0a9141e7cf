package app.ads;

/** Receives the loaded ad. */
public interface c_2 {
    void a(AdLoader ad);
}
