package auth;

/**
 * Read on demand, so each call reflects who is logged in now.
 */
public interface TokenStore {
    /**
     * The Authorization header value ("Bearer ..."), or null when nobody is logged in.
     */
    String getToken();
}
