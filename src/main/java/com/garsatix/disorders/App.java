package com.garsatix.disorders;

import android.app.Application;

import com.garsatix.disorders.entity.ApiConfig;

import org.litepal.LitePal;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

/**
 * The application: holds the one instance and the app-specific folders for recordings,
 * downloads and images.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        // The API base URL is a setting; without it the app talks to ApiConfig.baseUrl.
        RxHttp.setBaseUrl(System.getProperty("api.base.url", ApiConfig.baseUrl));
    }

    public String getRecordDir() {
        return folder("record");
    }

    public String getDownloadPath() {
        return folder("download");
    }

    public String getImgPath() {
        return folder("img");
    }

    private String folder(String name) {
        File dir = getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(getFilesDir(), name);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
