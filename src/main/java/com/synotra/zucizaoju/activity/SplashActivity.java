/*
 * Launch screen that shows the app name from the ZZ_APP_NAME meta-data and posts SplashToMainTask
 * to run on the main looper after one second. At the same time it hands SettingsLoadTask, built
 * with SettingsStore and the API service, to TaskExecutor.
 */
package com.synotra.zucizaoju.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.synotra.zucizaoju.R;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.SplashToMainTask;
import app.settings.SettingsLoadTask;
import app.settings.SettingsStore;
import app.util.CommonUtils;
import app.storage.TaskExecutor;
import api.client.ApiClient;

/**
 * 应用之启动页【Activity】
 */
public class SplashActivity extends AppCompatActivity {

    public static final int defaultDelay = 0;

    /**
     * Being volatile, a write from one thread becomes visible to every other thread without
     * locking.
     */
    public volatile boolean mainStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        String appName = CommonUtils.getMetaDataValue(this,"ZZ_APP_NAME");
        TextView appNameView = findViewById(R.id.app_name_view);
        if (appNameView != null) {
            appNameView.setText(appName);
        }


        // 执行 splash to main
        SplashToMainTask splashToMainTask = new SplashToMainTask(this);
        // The delay is fixed and does not wait for the settings task queued below, because the two
        // run independently of each other.
        new Handler(Looper.getMainLooper()).postDelayed(splashToMainTask, 1000);

        // 加载设置信息
        TaskExecutor.execute(
                new SettingsLoadTask(
                        SettingsStore.getInstance(),
                        ApiClient.getService()
                )
        );
    }
}
