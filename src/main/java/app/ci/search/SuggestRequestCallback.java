/*
 * Handles the end of a suggestion request for one keyword. Errors become a top toast posted
 * through TaskExecutor. onFinished resets the activity's pendingQuery and isSearching, which
 * SuggestTextWatcher reads before it starts a request.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;

import api.client.SuggestRepository;
import app.storage.TaskExecutor;
import app.util2.CommonUtils;

/**
 * 联想词请求的回调
 */
public class SuggestRequestCallback implements SuggestRepository.SuggestCallback {
    public final CiSearchSuggestActivity activity;
    /**
     * The text this request was made for; SuggestUpdateRunnable compares it with the activity's
     * currentQuery to decide whether results still apply.
     */
    public final String keyword;

    public SuggestRequestCallback(CiSearchSuggestActivity ciSearchSuggestActivity, String key) {
        this.activity = ciSearchSuggestActivity;
        this.keyword = key;
    }

    @Override
    public void onError(Throwable th) {
        String msg = "网络请求错误";
        if (th != null) {
            // For an exception whose message is "timeout", the toast shows the base text, a colon
            // and "timeout"; a null exception shows only the base text.
            msg = msg + ":" + th.getMessage();
        }
        final String message = msg;
        TaskExecutor.post(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                CommonUtils.showToastTop(activity, message);
            }
        });
    }

    @Override
    public void onFinished() {
        CiSearchSuggestActivity ciSearchSuggestActivity = this.activity;
        ciSearchSuggestActivity.pendingQuery = null;
        ciSearchSuggestActivity.isSearching = false;
    }
}
