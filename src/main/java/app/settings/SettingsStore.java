package app.settings;

import android.content.SharedPreferences;

import com.synotra.zucizaoju.manager.settings.ZZSettingsDto;

import app.storage.SpManager;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SettingsStore {

    public ZZSettingsDto settings;
    public Map<String, Object> defaults;

    /**
     * 服务端的配置信息保存到 ZZSettingsDto 对象里去
     */
    public static void saveSettings(SettingsStore settingsStore, ZZSettingsDto zZSettingsDto) {
        // A null DTO changes neither memory nor preferences.
        synchronized (settingsStore) {
            if (zZSettingsDto != null) {
                // The cached instance receives the new DTO. The passed store receives it as well
                // below.
                final SettingsStore settingsStoreInstance = getInstance();
                settingsStoreInstance.settings = zZSettingsDto;
                SharedPreferences preferences = SpManager.getPreferences();
                Gson gson = new Gson();
                Object stored;
                // The previously saved DTO is read before the new one is written below. It is null
                // when parsing throws.
                try {
                    Object parsed = gson.fromJson(preferences.getString("SHARED_PREFERENCES_KEY_SETTING_DTO", ""),
                            ZZSettingsDto.class);
                    // cast through the wrapper type when the target is primitive
                    Class wrapperType = Primitives.wrap(ZZSettingsDto.class);
                    stored = (wrapperType != null ? wrapperType : ZZSettingsDto.class).cast(parsed);
                } catch (Exception e) {
                    e.printStackTrace();
                    stored = null;
                }
                settingsStore.settings = zZSettingsDto;
                SpManager.putObject("SHARED_PREFERENCES_KEY_SETTING_DTO", zZSettingsDto);
            }
        }
    }

    public static SoftReference<SettingsStore> instanceRef;

    public SettingsStore() {
        HashMap<String, Object> map = new HashMap<>();
        this.defaults = map;
        map.put("default_appstore_url", "https://a.app.qq.com/o/simple.jsp?pkgname=com.synotra.zucizaoju");
    }

    /**
     * Returns the instance while the soft reference still holds it. Otherwise it builds a new one
     * with fresh defaults and no settings.
     */
    public static SettingsStore getInstance() {
        SettingsStore settingsStore = null;
        if (instanceRef != null) {
            settingsStore = instanceRef.get();
            instanceRef = new SoftReference(settingsStore);
        }
        if (settingsStore == null) {
            settingsStore = new SettingsStore();
            instanceRef = new SoftReference(settingsStore);
        }
        return settingsStore;
    }

}
