package settings;

/**
 * The agreement addresses, set by the photo-drawing screen before the settings page opens.
 */
public final class WebUrls {
    public static String policyUrl = "";
    public static String userUrl = "";

    private WebUrls() {
    }
}
