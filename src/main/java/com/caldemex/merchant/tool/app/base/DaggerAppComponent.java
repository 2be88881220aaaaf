/*
 * Builds the objects the whole app shares and returns the same instance of each from its getters,
 * so every caller gets one Gson, AppManager, error handler, image loader and repository manager.
 * The repository manager receives a provider of Retrofit instead of a Retrofit.
 * DoubleCheck.provider caches the first result, so retrofit() runs at most once per component.
 * Because the server address is read on that run, an address saved later through
 * UserEntity.setAppDomain is not used by this component.
 */
package com.caldemex.merchant.tool.app.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.ResponseErrorHandler;
import app.base.SignInterceptor;
import config.ApiConfig;
import dagger.internal.DoubleCheck;
import http.ApiInterceptorAdapter;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app component: one of each shared object. Requests are signed and encrypted by
 * SignInterceptor; Retrofit is made on first use, on the server address saved in UserEntity.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final Gson gson = new Gson();
    private final AppManager appManager = new AppManager();
    private final ImageLoader imageLoader = new ImageLoader();
    /**
     * Free-form shared map returned by extras(); a plain HashMap, so callers that touch it from
     * several threads must coordinate themselves.
     */
    private final Map<String, Object> extras = new HashMap<>();
    private final RxErrorHandler rxErrorHandler;
    private final IRepositoryManager repositoryManager;

    private DaggerAppComponent(Application application) {
        this.application = application;
        // Built once with the application; Rx subscribers that use this handler report failures
        // through ResponseErrorHandler.
        this.rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(new ResponseErrorHandler()).build();
        // Wrapping the method reference in DoubleCheck defers building Retrofit until it is first
        // asked for and makes every later request reuse that instance.
        this.repositoryManager = new RepositoryManager(DoubleCheck.provider(this::retrofit));
    }

    public static AppComponent create(Application application) {
        return new DaggerAppComponent(application);
    }

    private Retrofit retrofit() {
        // Read only on the single run of this method; UserEntity falls back to ApiConfig.BASE_URL
        // when no address is saved.
        String domain = UserEntity.getAppDomain();
        // Publishes the chosen address in ApiConfig.imageDomain at the same moment Retrofit adopts
        // it, so both start from the same value.
        ApiConfig.imageDomain = domain;
        // RetrofitUrlManager wraps the builder before the other settings are added. Each request
        // through this client passes the sign interceptor, adapted to OkHttp by
        // ApiInterceptorAdapter, and connect and read each time out after 10 seconds.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ApiInterceptorAdapter(new SignInterceptor(application)))
                .build();
        // Responses are parsed with the component's shared Gson, and service methods may return
        // RxJava 2 types such as Observable.
        return new Retrofit.Builder()
                .baseUrl(domain)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }
}
