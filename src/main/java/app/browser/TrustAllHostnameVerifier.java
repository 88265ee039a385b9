/*
 * Hostname verifier selected by an int mode given to the constructor.
 */
package app.browser;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import network.NetworkClient;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * The default verifier is read once, when the class loads, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier call does not change what this class uses.
     */
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public final int mode;

    public TrustAllHostnameVerifier(int i) {
        this.mode = i;
    }

    // Every mode checks the host against the session with the platform's default verifier.
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        // Modes 0 and 1 break to the shared return below. Any other mode returns from the default
        // branch with the same call.
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                NetworkClient client = HttpClient.client;
                break;
            }
            default: {
                NetworkClient client = HttpClient.client;
                return platformVerifier.verify(hostname, session);
            }
        }
        return platformVerifier.verify(hostname, session);
    }
}
