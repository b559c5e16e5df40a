/*
 * Creates the typed HTTP client for PupuApiService. baseUrl resolves the server address from a
 * system property or an environment variable. create adds an OkHttp interceptor that attaches the
 * stored token, registers the converters and installs a synchronous call adapter. Through that
 * adapter, a service method declared to return a body type blocks the calling thread and returns
 * the parsed body directly, while methods that return Call keep Retrofit's usual behavior.
 */
package com.fentenor.pupu.network;

import android.content.Context;
import android.text.TextUtils;

import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.GsonFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client behind PupuApiService. The server address is a setting: the system
 * property {@value #BASE_URL_PROPERTY}, else the environment variable {@value #BASE_URL_ENV}.
 * The stored token travels in the {@value #TOKEN_HEADER} header of every request.
 */
public final class ApiClient {

    public static final String BASE_URL_PROPERTY = "pupu.api.baseUrl";
    public static final String BASE_URL_ENV = "PUPU_API_BASE_URL";
    public static final String TOKEN_HEADER = "authentication_token";

    private ApiClient() {
    }

    public static String baseUrl() {
        // The system property is checked first, so it overrides the environment variable when both
        // are set.
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = System.getenv(BASE_URL_ENV);
        }
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException("No server address: set the system property "
                    + BASE_URL_PROPERTY + " or the environment variable " + BASE_URL_ENV);
        }
        // Retrofit requires a base URL that ends in a slash, so a setting without a trailing slash
        // gets one appended, and a setting that already ends in one is kept as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    public static PupuApiService create(final Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read again for every request, so a token stored or cleared
                    // later applies from the next call on; an empty or null token sends no header
                    // at all.
                    String token = TokenStore.getToken(context);
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header(TOKEN_HEADER, token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Scalars is registered before Gson so that String and primitive bodies are handled as
        // plain text; Gson accepts any type, so placed first it would take those bodies too.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addCallAdapterFactory(new BodyCallAdapterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
                .build()
                .create(PupuApiService.class);
    }

    /**
     * For a method whose return type is not Call, runs the call on the calling thread and returns
     * the body; an HTTP error throws HttpException and an I/O error UncheckedIOException.
     */
    static final class BodyCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) == Call.class) {
                // Returning null hands methods that return Call back to Retrofit's default
                // adapter.
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Response<Object> response;
                    try {
                        // execute blocks until the response arrives, so these methods must not be
                        // called on Android's main thread.
                        response = call.execute();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    // A non-2xx response becomes an HttpException, from which the caller can read
                    // the status code and the error body.
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response.body();
                }
            };
        }
    }
}
