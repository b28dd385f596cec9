/*
 * Builds and caches the Retrofit instances behind ApiHelper, one each for the main API, the Graph
 * API host and the YouTube host, each created on first request with one-minute timeouts and an
 * HTTP logging interceptor. A separate authenticated instance is rebuilt from a shared builder
 * whenever createService gets a non-empty token.
 */
package today.tokyotime.goldenquotes.retrofit;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    private static Retrofit mInstance;
    private static Retrofit mFBInstance;
    private static Retrofit mYTInstance;
    private static Retrofit mAuthInstance;
    /**
     * Shared builder fixed to ApiHelper.BASE_URL with only the Gson converter; createService swaps
     * in a new client on each token, so it keeps the latest one.
     */
    private static Retrofit.Builder builder= new Retrofit.Builder().baseUrl(ApiHelper.BASE_URL).addConverterFactory(GsonConverterFactory.create());


    /**
     * Only the first baseUrl passed is used; later calls get the cached instance whatever URL they
     * pass, and synchronized stops two threads building it twice.
     */
    public synchronized static Retrofit getClient(String baseUrl) {

        if (mInstance == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            // Without SHOW_LOG the interceptor keeps its default level, which logs nothing.
            if (ApiHelper.SHOW_LOG){
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.readTimeout(1, TimeUnit.MINUTES);
            okBuilder.connectTimeout(1, TimeUnit.MINUTES);
            okBuilder.addInterceptor(logging);

            // Scalars comes before Gson so String bodies are read as plain text; Retrofit tries
            // converter factories in the order they were added.
            mInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okBuilder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mInstance;
    }



    /**
     * Each non-empty token gives a fresh OkHttp client and a rebuilt mAuthInstance; an empty or
     * null token reuses the instance from an earlier call, so a call with a token must come first.
     */
    public static <S> S createService(Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(1, TimeUnit.MINUTES);
            httpClient.connectTimeout(1, TimeUnit.MINUTES);

            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);

                builder.client(httpClient.build());
                mAuthInstance = builder.build();
            }
        }

        return mAuthInstance.create(serviceClass);
    }




    /**
     * Same setup as getClient but cached separately, so the Graph API host keeps its own instance.
     */
    public synchronized static Retrofit getFBClient(String baseUrl) {

        if (mFBInstance == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            if (ApiHelper.SHOW_LOG){
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

            okBuilder.readTimeout(1, TimeUnit.MINUTES);
            okBuilder.connectTimeout(1, TimeUnit.MINUTES);

            okBuilder.addInterceptor(logging);


            mFBInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okBuilder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mFBInstance;
    }

    /**
     * Same pattern for the YouTube host; only the first baseUrl passed takes effect.
     */
    public synchronized static Retrofit getYTClient(String baseUrl) {

        if (mYTInstance == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            if (ApiHelper.SHOW_LOG){
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

            okBuilder.readTimeout(1, TimeUnit.MINUTES);
            okBuilder.connectTimeout(1, TimeUnit.MINUTES);

            okBuilder.addInterceptor(logging);


            mYTInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okBuilder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mYTInstance;
    }
}
