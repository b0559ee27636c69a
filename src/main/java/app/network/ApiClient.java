/*
 * Builds one OkHttpClient and shares it between two Retrofit instances that use RxJava2 call
 * adapters and Gson-based converters. The client has the auth-retry, Accept-header and logging
 * interceptors, 30-second connect and read timeouts, and a disk cache. ApiClientHolder keeps the
 * single instance: getOrCreate makes it, and getInstance only reads it. AuthInterceptor writes
 * lastStatusCode for each response it returns without retrying.
 */
package app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import it.belrolix.base.network.jsonp.GsonPConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.Settings;

public class ApiClient {
  private final Context context;
  private final Retrofit retrofit;
  private final Retrofit mediaRetrofit;
  private AuthInterceptor authInterceptor;
  
  private final OkHttpClient httpClient;
  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes, the most the disk cache may hold.
   */
  private int cacheSize = 10 * 1024 * 1024; // 10 MiB
  private int lastStatusCode;
  
  public static abstract class ApiClientHolder {
    private static ApiClient instance;
    
    /**
     * Lazily creates the single instance for the application context; the check is
     * unsynchronized, so concurrent first calls could each build a client.
     */
    public static ApiClient getOrCreate(final Context context) {
      // Contexts are compared by reference, so passing a different Context object replaces the
      // stored client with a newly built one.
      if (instance == null || instance.context != context) {
        instance = new ApiClient(context);
      }
      return instance;
    }
    
    static ApiClient peekInstance() {
      return instance;
    }
  }
  
  private ApiClient(final Context context) {
    this.context = context;
  
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // Level NONE makes this interceptor pass requests through without logging anything.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

    authInterceptor = new AuthInterceptor();
    
    // AuthInterceptor is added first, so both the original call and the retry it issues through
    // chain.proceed pass through the Accept-header and logging interceptors after it.
    httpClient = new OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(chain -> addAcceptHeader(chain))
        .addInterceptor(logging)
        .connectTimeout(30000, TimeUnit.MILLISECONDS)
        .readTimeout(30000, TimeUnit.MILLISECONDS)
        .cache(createHttpCache())
        .build();
  
    retrofit = new Retrofit.Builder()
        .baseUrl(Settings.getInstance().getApiUrl("https://www.shop.example"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(createGson()))
        .client(httpClient)
        .build();
    
    mediaRetrofit = new Retrofit.Builder()
        .baseUrl("https://sg.media-imdb.com")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(new GsonPConverterFactory(new Gson()))
        .client(httpClient)
        .build();
  }
  
  private Gson createGson() {
    return new GsonBuilder().create();
  }
  
  private Cache createHttpCache() {
    try {
      // The cache lives in an http-cache folder under the app cache directory. If creating it
      // throws, null goes to the builder and the client runs without a disk cache.
      return new Cache(new File(context.getCacheDir(), "http-cache"), cacheSize);
    } catch (Exception e) {
      return null;
    }
  }
  
  private static Response addAcceptHeader(Interceptor.Chain chain) throws IOException {
    Request request =
        chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .build();
    
    return chain.proceed(request);
  }
  
  public static ApiClient getInstance() {
    // Returns null until ApiClientHolder.getOrCreate has run at least once.
    return ApiClientHolder.peekInstance();
  }
  
  public Retrofit getRetrofit() {
    return retrofit;
  }
  
  public int getLastStatusCode() {
    return lastStatusCode;
  }
  
  public AuthInterceptor getAuthInterceptor() {
    return authInterceptor;
  }
  
  public void setLastStatusCode(int lastStatusCode) {
    this.lastStatusCode = lastStatusCode;
  }
}
