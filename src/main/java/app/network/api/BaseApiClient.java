package app.network.api;

import a.f.c.k_2;
import a.f.c.l_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.m_2;
import l.p;
import l.q;
import l.s;
import l.t.a.h_2;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the shared OkHttp and Retrofit setup once per instance; subclasses adjust it only by
 * overriding the timeout and logging methods.
 */
public abstract class BaseApiClient {

    public boolean loggingEnabled = false;

    public q.a_2 retrofitBuilder;
    public OkHttpClient.Builder httpClientBuilder;

    public BaseApiClient() {
        l_2 gsonBuilder = new l_2();
        gsonBuilder.p = true;
        k_2 gson = gsonBuilder.a();

        httpClientBuilder = new OkHttpClient.Builder();
        // The header interceptor is supplied by AppApiClient
        AppApiClient client = (AppApiClient) this;
        httpClientBuilder.addInterceptor(client::addHeaders);
        if (loggingEnabled && isLoggingEnabled()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(interceptor);
        }

        // These overrides are called from the superclass constructor, before subclass fields are
        // set. They must return constants, not instance state.
        httpClientBuilder.readTimeout(readTimeout(), TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(writeTimeout(), TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(connectTimeout(), TimeUnit.SECONDS);

        q.a_2 builder = new q.a_2();
        s.a("https://api.station.example/api/", "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.parse("https://api.station.example/api/");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + "https://api.station.example/api/");
        }
        s.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;
        // Registered before the built-in adapter that createService appends, so Retrofit's
        // first-match lookup tries this factory first.
        h_2 callAdapterFactory = new h_2(null, false);
        List<l.c_2.a_2> callAdapterFactories = builder.e;
        s.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        l.u.a.a_2 converterFactory = new l.u.a.a_2(gson);
        List<e_2.a_2> converterFactories = builder.d;
        s.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);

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

    /**
     * Each call builds a new OkHttpClient and Retrofit instance from the shared builders, so
     * callers should keep the returned service.
     */
    public <S> S createService(Class<S> clazz) {
        q.a_2 builder = this.retrofitBuilder;
        builder.a(httpClientBuilder.build());
        // Builds the Retrofit instance and creates the service proxy
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = builder.b;
        Call.Factory factory = callFactory == null ? new OkHttpClient() : callFactory;
        Executor callbackExecutor = builder.f;
        Executor executor = callbackExecutor == null ? builder.a.a() : callbackExecutor;
        List adapterFactories = new ArrayList<>(builder.e);
        adapterFactories.add(builder.a.a(executor));
        // The built-in converter goes first, ahead of the Gson converter registered in the
        // constructor.
        List converterFactories = new ArrayList<>(builder.d.size() + 1);
        converterFactories.add(new l.a_2());
        converterFactories.addAll(builder.d);
        q retrofit = new q(factory, builder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(adapterFactories), executor, builder.g);
        s.a(clazz);
        if (retrofit.f) {
            m_2 platform = m_2.a;
            for (Method method : clazz.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }
        return (S) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new p(retrofit, clazz));
    }

}
