/*
 * Work splits across threads. onCreate checks the text and starts the cut request on a worker
 * thread. The worker turns the response into a word set and an error message. A runnable posted to
 * the main thread then checks that the activity is still there and calls showCis. showCis either
 * ends with a toast through nothingToExtract or stores the list dialog in the host's dialog field,
 * so the host can dismiss it when it is destroyed.
 */
package com.base.app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.cut.dto.ZZCiCutItemDto;
import com.synotra.zucizaoju.manager.request.ci.cut.dto.ZZCiCutResponseDto;

import api.client.ApiClient;
import app.navigation.Navigator;
import app.storage.TaskExecutor;
import app.util2.CommonUtils;

import java.util.LinkedHashSet;

import retrofit2.Response;

/**
 * Asks the server to cut a text into words (ci/cut) and lists the distinct ones it marks valid;
 * choosing one opens the word detail for it.
 */
public class ExtractCiDialog extends ExtractDialogHost {

    /**
     * add commits with commitAllowingStateLoss, so show may be called even after the activity has
     * saved its state.
     */
    public static void show(FragmentManager fragmentManager, String text) {
        add(fragmentManager, new ExtractCiDialog(), text, "ExtractCiDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        final String text = text();
        // With no activity or blank text, no request is sent; the host just shows the toast (when
        // it can) and removes itself.
        if (activity == null || CommonUtils.isBlank(text)) {
            nothingToExtract(activity, "没有可提取的词语");
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The LinkedHashSet drops repeats and keeps server order; a ci_list of A, B, A
                // lists A then B.
                final LinkedHashSet<String> ciSet = new LinkedHashSet<>();
                String error = null;
                try {
                    Response<ApiResult<ZZCiCutResponseDto>> response = ApiClient.getService().cutCi(text).execute();
                    ApiResult<ZZCiCutResponseDto> result = response.body();
                    // Order of checks: an HTTP failure or missing body, then success false with
                    // the server's message. A null data or ci_list gives no error and an empty
                    // set, which showCis treats as nothing to extract, as it does a null server
                    // message.
                    if (!response.isSuccessful() || result == null) {
                        error = "系统错误，请联系管理员:" + response.raw().message();
                    } else if (!result.success) {
                        error = result.message;
                    } else if (result.data != null && result.data.ci_list != null) {
                        for (ZZCiCutItemDto item : result.data.ci_list) {
                            if (item.valid && CommonUtils.isNotBlank(item.ci)) {
                                ciSet.add(item.ci);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The exception becomes a message instead of escaping the pool thread, so the
                    // main thread still gets a result to show.
                    app.util.CommonUtils.reportError(e, "in ExtractCiDialog");
                    error = "网络请求错误:" + e.getMessage();
                }
                final String message = error;
                TaskExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is read again on the main thread. If the host was detached
                        // or the activity is finishing during the request, nothing is shown.
                        Activity current = getActivity();
                        if (current == null || current.isFinishing()) {
                            return;
                        }
                        showCis(current, ciSet, message);
                    }
                });
            }
        });
    }

    private void showCis(final Activity activity, LinkedHashSet<String> ciSet, String error) {
        if (error != null || ciSet.isEmpty()) {
            nothingToExtract(activity, error != null ? error : "没有可提取的词语");
            return;
        }
        // The array fixes the order, so the index which in the click handler maps to the word
        // shown at that row.
        final String[] cis = ciSet.toArray(new String[0]);

        // Kept in dialog so the host's onDestroy can dismiss it. Its dismiss listener removes the
        // host.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("提取词语")
                .setItems(cis, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Navigator.openCiDetail(activity, cis[which], null);
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(this)
                .show();
    }
}
