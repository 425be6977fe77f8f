/*
 * Builds a Retrofit instance for one base URL over an OkHttp client with 30-second connect, read
 * and write timeouts, retry on connection failure, the given interceptor, and a Gson converter.
 */
package app.storage;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    public Retrofit retrofit;

    public RetrofitFactory(String baseUrl, Interceptor logInterceptor) {
        // A null base URL skips all building and leaves retrofit null, so callers must check it.
        if (baseUrl != null) {
            final OkHttpClient okHttpClient;
            try {
                okHttpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(logInterceptor)
                        .build();
            } catch (Exception e) {
                // Builder failures are rethrown unchecked, so the constructor declares no
                // exceptions.
                throw new RuntimeException(e);
            }

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
    }
}
