package app.settings;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.settings.ZZConfSettingsResponseDto;

import api.client.ApiService;
import app.util.CommonUtils;

import l.a0;

public class SettingsLoadTask implements Runnable {

    public final SettingsStore settingsStore;
    public final ApiService apiClient;

    public SettingsLoadTask(SettingsStore settingsStore, ApiService apiClient) {
        this.settingsStore = settingsStore;
        this.apiClient = apiClient;
    }

    @Override
    public void run() {
        // Settings are saved only for a successful body with non-null data. Any other outcome
        // keeps the stored settings, and exceptions are only reported.
        try {
            a0 response = this.apiClient.fetchSettings("android").s();
            if (response.a()) {
                Object body = response.b;
                if (body != null && ((ApiResult) body).success && ((ApiResult) body).data != null) {
                    SettingsStore.saveSettings(this.settingsStore, ((ZZConfSettingsResponseDto) ((ApiResult) body).data).settings);
                }
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in _loadSettingsFromServer");
        }
    }
}
