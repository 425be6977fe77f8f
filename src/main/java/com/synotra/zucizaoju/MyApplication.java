package com.synotra.zucizaoju;

import android.app.Application;
import android.content.Context;

import app.storage.RealmHelper;
import app.storage.SpManager;
import app.storage.VersionUtils;
import app.util2.AppInfo;
import api.client.ApiClient;
import app.info.c_2;
import e.f.a.g.s0;
import e.f.c.d_2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Each singleton is created only when absent, so an instance set up earlier is kept rather
        // than replaced.
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient("https://app-server.example/api/");
        }
        if (SpManager.instance == null) {
            SpManager.instance = new SpManager(this, "zucizaoju");
        }

        VersionUtils.getInstance(this);

        String channel = AppInfo.getMetaData(this, "UMENG_CHANNEL");
        String umKey = AppInfo.getMetaData(this, "UMENG_APP_KEY");
        d_2.c(this, umKey, channel);

        c_2.a mode = c_2.a.AUTO;
        Context umengContext = e.f.a.d_2.n;
        if (umengContext != null && e.f.c.o.d_2.o(umengContext)) {
            s0.k = mode;
        }


        // 初始化 Realm
        Realm.init(this);
        // 配置 Realm
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("myRealm.realm") // 数据库文件名
                .deleteRealmIfMigrationNeeded() // 数据库升级时处理
                .build();
        // 设置为默认配置
        Realm.setDefaultConfiguration(config);

        // Realm.init must run before the configuration is built and before getDefaultInstance.
        // deleteRealmIfMigrationNeeded means a schema change wipes the stored data instead of
        // migrating it. The instance opened here belongs to the main thread.
        RealmHelper.getInstance().setRealmInstance(Realm.getDefaultInstance());
    }
}
