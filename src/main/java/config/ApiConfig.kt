package config

/**
 * The app server's base URL. The shipped value is a placeholder; the system property
 * "app.api.baseUrl" points it at another server (on this machine: stubs/java/appserver/AppServer).
 */
object ApiConfig {
    const val PROPERTY = "app.api.baseUrl"

    @JvmStatic
    val BASE_URL: String
        get() = System.getProperty(PROPERTY) ?: "https://api.example/"
}
