package config;

/** The server addresses the release build talks to. */
public final class ApiConfig {
    public static final String BASE_URL = "https://server.example/api/";
    /** Where images are uploaded (the upload_base64 calls). */
    public static String imageDomain = BASE_URL;

    private ApiConfig() {
    }
}
