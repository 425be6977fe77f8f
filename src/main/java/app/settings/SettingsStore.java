/*
 * Holds the current server settings DTO and a defaults map containing an app-store URL, with a
 * softly referenced shared instance that getInstance rebuilds after the garbage collector clears
 * it. saveSettings holds a lock on the given store, writes a non-null DTO to both the shared
 * instance and that store, and persists it through SpManager.
 */
package app.settings;

import com.synotra.zucizaoju.manager.settings.ZZSettingsDto;

import app.storage.SpManager;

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
        synchronized (settingsStore) {
            if (zZSettingsDto != null) {
                // Both the cached instance and the passed store receive the new DTO.
                final SettingsStore settingsStoreInstance = getInstance();
                settingsStoreInstance.settings = zZSettingsDto;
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

    public static SettingsStore getInstance() {
        SettingsStore settingsStore = null;
        if (instanceRef != null) {
            settingsStore = instanceRef.get();
            // The reference is rewrapped even when get() returned null, and the null check below
            // then builds a new store.
            instanceRef = new SoftReference(settingsStore);
        }
        if (settingsStore == null) {
            // A rebuilt store holds only the defaults map, and its settings stay null until the
            // next saveSettings call.
            settingsStore = new SettingsStore();
            instanceRef = new SoftReference(settingsStore);
        }
        return settingsStore;
    }

}
