/*
 * Fetches the "android" settings in one blocking call. The settings reach
 * SettingsStore.saveSettings only when the HTTP status succeeds and the body reports success with
 * non-null data. Any other outcome leaves the stored settings unchanged. Exceptions go to
 * CommonUtils.reportError and are not rethrown.
 */
package app.settings;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.settings.ZZConfSettingsResponseDto;

import api.client.ApiService;
import app.util.CommonUtils;

import retrofit2.Response;

public class SettingsLoadTask implements Runnable {

    public final SettingsStore settingsStore;
    public final ApiService apiClient;

    public SettingsLoadTask(SettingsStore settingsStore, ApiService apiClient) {
        this.settingsStore = settingsStore;
        this.apiClient = apiClient;
    }

    @Override
    public void run() {
        try {
            Response response = this.apiClient.fetchSettings("android").execute();
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null && ((ApiResult) body).success && ((ApiResult) body).data != null) {
                    // The settings field itself may still be null, and saveSettings ignores a null
                    // DTO.
                    SettingsStore.saveSettings(this.settingsStore, ((ZZConfSettingsResponseDto) ((ApiResult) body).data).settings);
                }
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in _loadSettingsFromServer");
        }
    }
}
