/*
 * Builds Retrofit instances that send requests through a new OkHttpClient and convert JSON with
 * Gson. The two builders differ in Gson leniency and in the isAuth flag passed down. Each client
 * has a silent logging interceptor and a header interceptor, with 60-second connect and read
 * timeouts.
 */
package com.renvovia.dominos.data.network;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    static SSLContext sslContext;

    protected static Retrofit getClient(String baseUrl, boolean isSSL) {
        // serializeNulls writes null fields as JSON null in request bodies. The modifier list
        // replaces Gson's default exclusion, so final fields are skipped along with transient and
        // static ones.
        return new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(false, isSSL))
                .addConverterFactory(GsonConverterFactory
                        .create(new GsonBuilder()
                                .serializeNulls()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create()))
                .build();
    }

    protected static Retrofit getAuthClient(String baseUrl, boolean isSSL) {
        // setLenient lets the Gson reader accept JSON that strict parsing rejects, such as
        // unquoted names or single-quoted strings.
        return new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(true, isSSL))
                .addConverterFactory(GsonConverterFactory
                        .create(new GsonBuilder()
                                .setLenient()
                                .serializeNulls()
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create()))
                .build();
    }

    private static OkHttpClient getOkHttpClient(boolean isAuth, boolean isSSL) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // With Level NONE the logging interceptor records nothing, so request and response bodies
        // never reach the log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();

        // Interceptors run in the order they are added: logging sees the request first, then the
        // header interceptor passes it on to the network.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(getInterceptorWithHeaders(isAuth));
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);

        return httpClient.build();
    }

    private static Interceptor getInterceptorWithHeaders(final boolean isAuth) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // newBuilder().build() makes a copy with the same URL, method, headers and body,
                // so the request goes on unchanged.
                Request request = original.newBuilder().build();
                return chain.proceed(request);
            }
        };

    }
}
