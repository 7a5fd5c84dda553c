package app.notification;

public interface SchemeFactory {
    /**
     * The LatentState factories return a new scheme on every call.
     */
    IScheme getScheme();
}
