/*
 * Prepares process-wide services once at startup, before any activity runs: the API client with
 * its base url, the "zucizaoju" preferences manager, version info, Umeng pre-initialization from
 * manifest meta-data with automatic page collection, and a default Realm configuration. Realm.init
 * must come before the configuration and before getDefaultInstance. A schema change deletes the
 * local database file rather than migrating it.
 */
package com.synotra.zucizaoju;

import android.app.Application;

import app.storage.RealmHelper;
import app.storage.SpManager;
import app.storage.VersionUtils;
import app.util2.AppInfo;
import api.client.ApiClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient("https://app-server.example/api/");
        }
        if (SpManager.instance == null) {
            SpManager.instance = new SpManager(this, "zucizaoju");
        }

        VersionUtils.getInstance(this);

        String channel = AppInfo.getMetaData(this, "UMENG_CHANNEL");
        String umKey = AppInfo.getMetaData(this, "UMENG_APP_KEY");
        UMConfigure.preInit(this, umKey, channel);

        MobclickAgent.PageMode mode = MobclickAgent.PageMode.AUTO;
        MobclickAgent.setPageCollectionMode(mode);


        // 初始化 Realm
        Realm.init(this);
        // 配置 Realm
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("myRealm.realm") // 数据库文件名
                .deleteRealmIfMigrationNeeded() // 数据库升级时处理
                .build();
        // 设置为默认配置
        Realm.setDefaultConfiguration(config);

        // Realm instances are bound to the thread that opens them, and this one is opened on the
        // main thread.
        RealmHelper.getInstance().setRealmInstance(Realm.getDefaultInstance());
    }
}
