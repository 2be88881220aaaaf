/*
 * Starts the app. onCreate stores the application in myApp, initializes the utility library and
 * builds one DaggerAppComponent, then hands control to the lifecycle hooks. The same hooks also
 * receive attachBaseContext and onTerminate. getAppComponent returns null if it is asked before
 * onCreate.
 */
package com.caldemex.merchant.tool.app.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.LeakWatcherInitializer;

/** The application: builds the one app component and runs the app's lifecycle hooks. */
public class MyBaseApp extends Application implements App {
    public static Application myApp;

    static {
        // the lists' pull-to-refresh header and load-more footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Both creators are set when the class loads, before any refresh layout exists, so every
        // SmartRefreshLayout in the app gets them.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private final AppLifecycles lifecycle = new LeakWatcherInitializer();
    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        Utils.init(this);
        // Built before lifecycle.onCreate, so the hooks can already ask for the component.
        appComponent = DaggerAppComponent.create(this);
        lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        lifecycle.onTerminate(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
