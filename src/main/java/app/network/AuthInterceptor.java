package app.network;

import app.register.Counter;

import it.belrolix.base.AppBootstrap;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a request with the current session token after a 403 or a token-error body, subject to
 * the refresh condition.
 */
public class AuthInterceptor implements Interceptor {
  
  private int retryCount;
  private RefreshCondition tokenRefreshCondition;
  private long lastForbiddenTime = -1;
  
  public interface RefreshCondition {
    boolean shouldRefresh();
  }
  
  AuthInterceptor() {  }
  
  /**
   * In caso di 403 (Forbidden) o di risposta con corpo di errore prova a fare un refresh token
   * per ottenere un nuovo bearer token
   */
  @Override
  public Response intercept(Chain chain) throws IOException {
    // The request is sent once first; any retry is a second call on the same chain.
    Request originalRequest = chain.request();
    
    
    Response response = chain.proceed(originalRequest);
  
    boolean loginRequest = false,
            registerRequest = false;
    
    if (originalRequest.url() != null) {
      loginRequest = originalRequest.url().encodedPath().equalsIgnoreCase("/api/auth/login");
      registerRequest = originalRequest.url().encodedPath().equalsIgnoreCase("/api/clienti/register");
    }
    
    boolean errBody = false;
    // Login responses are never inspected for an error body, so only a 403 can trigger a login
    // retry.
    if (!loginRequest) {
      if (response.body() != null)
        errBody = hasTokenError(response);
    }
  
    // A 403 retries only if more than 15 minutes (900000 ms) have passed since lastForbiddenTime;
    // a token-error body retries regardless.
    if (response.code() == 403 && System.currentTimeMillis() - lastForbiddenTime > 15*60*1000 ||
            errBody) {
      if (response.code() == 403)
        lastForbiddenTime = System.currentTimeMillis();
      if (!loginRequest) {
        return retryWithToken(originalRequest, response, chain);
      }
      else {
        // Login retries are capped: the sixth consecutive failure resets the counter to 0 and
        // returns the failed response instead of retrying.
        if (++retryCount > 5) {
          retryCount = 0;
        }
        else return retryWithToken(originalRequest, response, chain);
      }
    }
    
    if (registerRequest) {
      Counter.Companion.getInstance().setStatusCode(response.code());
    }

    // Records the first response's status even when the code reaches here without a retry; retried
    // calls return earlier and skip this.
    ApiClient.getInstance().setLastStatusCode(response.code());
  
    // A successful login clears the retry counter so later failures get a fresh budget.
    if (loginRequest && response.code() == 200) {
      retryCount = 0;
    }
  
    return response;
  }
  
  /**
   * The error body a JWT backend gives for a stale or invalid token, e.g. {"error":"token_expired"};
   * other error bodies (the 422 and 463-467 answers the screens read) go back unchanged.
   */
  private static boolean hasTokenError(Response response) throws IOException {
    return response.peekBody(1024).string().matches("(?s)\\s*\\{\\s*\"error\"\\s*:\\s*\"token_.*");
  }
  
  public void setRefreshCondition(RefreshCondition condition) {
    this.tokenRefreshCondition = condition;
  }
  
  /**
   * Se la condizione di refresh lo consente, ripete la richiesta con il token di autorizzazione corrente.
   */
  private Response retryWithToken(final Request originalRequest, final Response originalResponse, Interceptor.Chain chain) throws IOException {
    // With no refresh condition set, the original failed response is returned unchanged.
    if (tokenRefreshCondition == null)
      return originalResponse;
    
    // Serializes refresh attempts so concurrent requests do not refresh the token at once.
    synchronized (this) {
      boolean shouldRefresh = tokenRefreshCondition.shouldRefresh();
      if (!shouldRefresh)
        return originalResponse;
    }
    
    final String newToken = AppBootstrap.sessionManager.getToken();
    
    // use it to create a new request and retry
    Request newRequest;
    
    // Replaces any existing Authorization header; with no token the request is resent as is.
    if (newToken != null) {
      newRequest = originalRequest.newBuilder()
          .removeHeader("Authorization")
          .addHeader("Authorization", newToken)
          .build();
    } else newRequest = originalRequest.newBuilder().build();
    
    // retry the request; OkHttp sends it only once the first response is closed
    originalResponse.close();
    return chain.proceed(newRequest);
  }
}
