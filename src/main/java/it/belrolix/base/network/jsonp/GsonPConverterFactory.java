/*
 * A Retrofit converter factory that sends every response type through GsonPResponseBodyConverter,
 * using the Gson adapter for that type. It offers no request-body conversion.
 */
package it.belrolix.base.network.jsonp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonPConverterFactory extends Converter.Factory {
    Gson gson;

    public GsonPConverterFactory(final Gson gson) {
        // Fails at construction instead of on the first response.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonPResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle request bodies, so another
        // registered factory has to.
        return null;
    }
}
