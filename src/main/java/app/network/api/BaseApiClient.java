/*
 * Prepares the OkHttp and Retrofit builders shared by the API clients: a lenient Gson converter,
 * an RxJava 2 call adapter, the header interceptor, and timeouts in seconds taken from overridable
 * methods. Subclasses change behaviour by overriding those methods. createService then turns the
 * builders into a typed service.
 */
package app.network.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiClient {

    public boolean loggingEnabled = false;

    public Retrofit.Builder retrofitBuilder;
    public OkHttpClient.Builder httpClientBuilder;

    public BaseApiClient() {
        Gson gson = new GsonBuilder().setLenient().create();

        httpClientBuilder = new OkHttpClient.Builder();
        // The header interceptor is supplied by AppApiClient
        AppApiClient client = (AppApiClient) this;
        httpClientBuilder.addInterceptor(client::addHeaders);
        // The logging interceptor is added only when the loggingEnabled field and
        // isLoggingEnabled() are both true.
        if (loggingEnabled && isLoggingEnabled()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(interceptor);
        }

        // These calls run during construction yet reach subclass overrides. That works only
        // because the overrides return constants without reading subclass fields.
        httpClientBuilder.readTimeout(readTimeout(), TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(writeTimeout(), TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(connectTimeout(), TimeUnit.SECONDS);

        // The server address comes from the system property station.server when it is set.
        String baseUrl = System.getProperty("station.server", "https://api.station.example/") + "api/";
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        this.retrofitBuilder = builder;
    }

    public int connectTimeout() {
        return 30;
    }

    public int readTimeout() {
        return 30;
    }

    public int writeTimeout() {
        return 15;
    }

    public boolean isLoggingEnabled() {
        return true;
    }

    public <S> S createService(Class<S> clazz) {
        // The client is rebuilt from the shared builder on every call, so each service gets its
        // own OkHttpClient.
        return retrofitBuilder.client(httpClientBuilder.build()).build().create(clazz);
    }

}
