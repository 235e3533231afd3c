/*
 * Hands out api interface implementations backed by one shared OkHttpClient and a Retrofit
 * instance based at ApiHost.APIHOST. Each createService call rebuilds Retrofit when the host
 * differs from the one it was built for, so services made afterwards use the new host while ones
 * made earlier keep the old base URL. Responses typed HttpOriginInfo get the raw body text,
 * because OriginConverterFactory is asked before CoConverterFactory.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.service.adapter.CoCallAdapterFactory;
import com.fenroren.commonlib.service.converters.CoConverterFactory;
import com.fenroren.commonlib.service.http.GeneralParamInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the typed api clients on ApiHost.APIHOST. The Retrofit instance is rebuilt when the host
 * setting changes.
 */
public class ServiceGenerator {

    private static volatile ServiceGenerator sInstance;

    /**
     * Built once and reused by every rebuilt Retrofit, so the interceptor and timeouts stay the
     * same across host changes.
     */
    private final OkHttpClient mClient;
    /**
     * Read and replaced only inside synchronized createService, together with mHost; null until
     * the first call.
     */
    private Retrofit mRetrofit;
    private String mHost;

    public static ServiceGenerator getInstance() {
        if (sInstance == null) {
            synchronized (ServiceGenerator.class) {
                if (sInstance == null) {
                    sInstance = new ServiceGenerator();
                }
            }
        }
        return sInstance;
    }

    private ServiceGenerator() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new GeneralParamInterceptor())
                .build();
    }

    /**
     * Synchronized so two threads that both see a changed host do not build and swap separate
     * Retrofit instances.
     */
    public synchronized <T> T createService(Class<T> clazz) {
        String host = ApiHost.APIHOST;
        if (mRetrofit == null || !host.equals(mHost)) {
            mHost = host;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(mClient)
                    .addCallAdapterFactory(CoCallAdapterFactory.create())
                    .addConverterFactory(new OriginConverterFactory())
                    .addConverterFactory(CoConverterFactory.create())
                    .build();
        }
        return mRetrofit.create(clazz);
    }

    /**
     * HttpOriginInfo takes the body as it is, without the envelope.
     */
    private static final class OriginConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            // Returning null lets Retrofit try the next factory, here CoConverterFactory, for any
            // other type.
            if (type != HttpOriginInfo.class) {
                return null;
            }
            // string() reads the whole body into memory at once.
            return (Converter<ResponseBody, HttpOriginInfo>) value -> new HttpOriginInfo(value.string());
        }
    }
}
