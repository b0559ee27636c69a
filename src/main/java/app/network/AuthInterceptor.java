package app.network;

import app.register.Counter;

import it.belrolix.base.AppBootstrap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a request with the current session token after a 403 or an error body, subject to the
 * refresh condition.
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
  public Response intercept(Chain chain) {
    // The request is sent once first; any retry is a second call on the same chain.
    Request originalRequest = chain.e();
    
    
    Response response = chain.proceed(originalRequest);
    
    final Response finalResponse = response;
  
    boolean loginRequest = false,
            registerRequest = false;
    
    if (originalRequest.i() != null) {
      loginRequest = originalRequest.i().h().equalsIgnoreCase("/api/auth/login");
      registerRequest = originalRequest.i().h().equalsIgnoreCase("/api/clienti/register");
    }
    
    boolean errBody = false;
    // Login responses are never inspected for an error body, so only a 403 can trigger a login
    // retry.
    if (!loginRequest) {
      if (finalResponse.c0() != null)
        errBody = finalResponse.c0().K();
    }
  
    // A 403 retries only if more than 15 minutes (900000 ms) have passed since lastForbiddenTime;
    // an error body retries regardless.
    if (finalResponse.e() == 403 && System.currentTimeMillis() - lastForbiddenTime > 15*60*1000 ||
            errBody) {
      if (!loginRequest) {
        return retryWithToken(originalRequest, finalResponse, chain);
      }
      else {
        // Login retries are capped: the sixth consecutive failure resets the counter to 0 and
        // returns the failed response instead of retrying.
        if (++retryCount > 5) {
          retryCount = 0;
        }
        else return retryWithToken(originalRequest, finalResponse, chain);
      }
    }
    
    if (registerRequest) {
      Counter.holder.getLazyInstance().setCount(finalResponse.e());
    }

    // Records the first response's status even when the code reaches here without a retry; retried
    // calls return earlier and skip this.
    ApiClient.getInstance().setLastStatusCode(response.e());
  
    // A successful login clears the retry counter so later failures get a fresh budget.
    if (loginRequest && finalResponse.e() == 200) {
      retryCount = 0;
    }
  
    return finalResponse;
  }
  
  public void setRefreshCondition(RefreshCondition condition) {
    this.tokenRefreshCondition = condition;
  }
  
  /**
   * Se la condizione di refresh lo consente, ripete la richiesta con il token di autorizzazione corrente.
   */
  private Response retryWithToken(final Request originalRequest, final Response originalResponse, Interceptor.Chain chain) {
    // With no refresh condition set, the original failed response is returned unchanged.
    if (tokenRefreshCondition == null)
      return originalResponse;
    
    // Serializes refresh attempts so concurrent requests do not refresh the token at once.
    synchronized (this) {
      boolean shouldRefresh = tokenRefreshCondition.shouldRefresh();
      if (!shouldRefresh)
        return originalResponse;
    }
    
    final String newToken = AppBootstrap.sessionManager.getAuthToken();
    
    // use it to create a new request and retry
    Request newRequest;
    
    // Replaces any existing Authorization header; with no token the request is resent as is.
    if (newToken != null) {
      newRequest = originalRequest.h()
          .f("Authorization")
          .a("Authorization", newToken)
          .b();
    } else newRequest = originalRequest.h().b();
    
    // retry the request
    return chain.proceed(newRequest);
  }
}
