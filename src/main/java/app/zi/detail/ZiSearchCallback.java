/*
 * Handles the result of one suggestion request made for a typed keyword. Successful results
 * replace the adapter's list. The drop-down is shown only when there are results and the current
 * input still equals the keyword, ignoring case; otherwise it is hidden. Results older than the
 * last applied response are dropped. Errors become a bottom toast, and onFinish clears the
 * searching flag and the keyword lock so the same text can be requested again.
 */
package app.zi.detail;

import android.view.View;

import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;

import app.fetch.SuggestCallbackHolder;
import app.util2.CommonUtils;
import app.zi.detail.items.SuggestAdapter;
import app.storage.TaskExecutor;

import java.util.List;

public class ZiSearchCallback implements SuggestCallbackHolder.SuggestCallback {
    public final ZiSearchActivity activity;
    public final String keyword;

    public ZiSearchCallback(final ZiSearchActivity activity, final String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFinish() {
        //重置本次搜索状态, 声明搜索空闲，并去掉关键词锁定
        this.activity.searching = false;
        this.activity.lastKeyword = null;
    }

    @Override
    public void onError(Throwable throwable, String errorMsg) {
        // Message parts are joined with colons; e.g. errorMsg "timeout" and a throwable with
        // message "x" give "请求错误:timeout:x".
        final StringBuilder sb = new StringBuilder("请求错误");
        if (errorMsg != null) {
            sb.append(":");
            sb.append(errorMsg);
        }
        if (throwable != null) {
            sb.append(":");
            sb.append(throwable.getMessage());
        }
        final String text = sb.toString();

        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showToastBottom(text, activity);
            }
        });
    }

    @Override
    public void onSuccess(final List<ZZZiSuggestItemDto> results, long requestTime) {
        // lastInputTime holds the request time of the last applied response, so a response that
        // arrives after a newer one has been applied is ignored.
        if (this.activity.lastInputTime > requestTime) {//忽略比已展示结果更早的请求结果
            return;
        }

        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                SuggestAdapter adapter = activity.suggestAdapter;
                List<ZZZiSuggestItemDto> oldList = adapter.suggestions;
                if (oldList != null) {
                    // The old list object is emptied before the new results take its place.
                    oldList.clear();
                }
                adapter.suggestions = results;
                adapter.notifyDataSetChanged();
                if (app.util.CommonUtils.isNotEmpty(results) && CommonUtils.equalsIgnoreCase(activity.initialText, keyword)) {
                    //展示下拉列表
                    if (activity.suggestList != null) {
                        if (!activity.suggestList.isShown()) {
                            activity.suggestList.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (activity.suggestList != null) {
                        if (activity.suggestList.isShown()) {
                            activity.suggestList.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Updated right away on the calling thread, before the posted UI update runs, so an older
        // response arriving next is rejected even if this one is not yet shown.
        activity.lastInputTime = requestTime;
    }
}
