/*
 * Retrofit endpoints for login, sign-up and password reset, each returning an RxJava Observable.
 */
package it.belrolix.base.network.services.account;

import io.reactivex.Observable;
import it.belrolix.base.network.services.account.model.LoginRequest;
import it.belrolix.base.network.services.account.model.LoginResponse;
import it.belrolix.base.network.services.account.model.RegisterRequest;
import it.belrolix.base.network.services.account.model.RegisterResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountService {
    /**
     * The request object is sent as the JSON body through the configured converter.
     */
    @POST("/api/auth/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * Unlike these two, resetPassword sends a form field and returns the raw Response, so callers
     * can read the status code of an empty reply.
     */
    @POST("/api/clienti/register")
    Observable<RegisterResponse> register(@Body RegisterRequest request);

    // 422 when no customer has this email.
    @FormUrlEncoded
    @POST("/api/auth/password/reset")
    Observable<Response<Void>> resetPassword(@Field("email") String email);
}
