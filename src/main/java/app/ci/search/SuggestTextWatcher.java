/*
 * Drives suggestion lookups as the user edits the search box. After each edit, blank text hides
 * the list and clears the adapter's suggestions. Any other text goes through request, which checks
 * the keyword and, if it is valid and not already pending, starts a SuggestFetchTask on
 * TaskExecutor with a SuggestRequestCallback. currentQuery is updated on every edit, and the list
 * is hidden until SuggestUpdateRunnable shows matching results.
 */
package app.ci.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;

import java.util.List;
import java.util.regex.Pattern;

import api.client.SuggestFetchTask;
import app.storage.TaskExecutor;
import app.util2.CommonUtils;

/**
 * 这个类为 Activity 服务
 */
public class SuggestTextWatcher implements TextWatcher {
    public final CiSearchSuggestActivity activity;

    public SuggestTextWatcher(CiSearchSuggestActivity ciSearchSuggestActivity) {
        this.activity = ciSearchSuggestActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        String str = "in beforeTextChanged : charSequence : " + ((Object) charSequence);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String str = "in onTextChanged : charSequence : " + ((Object) charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }

        String str = editable.toString();
        // Blank means empty or whitespace only; such text makes no request, and the suggestions
        // list is emptied in place.
        if (CommonUtils.isBlank(str)) {
            this.activity.recyclerView.setVisibility(View.GONE);
            List<ZZCiSuggestItemDto> list = this.activity.resultAdapter.suggestItems;
            if (list != null) {
                list.clear();
            }
        } else {
            CiSearchSuggestActivity ciSearchSuggestActivity = this.activity;
            int i2 = CiSearchSuggestActivity.INITIAL_FLAG;
            request(ciSearchSuggestActivity, str);
        }
        // SuggestUpdateRunnable compares each result's keyword with this value, ignoring case, so
        // answers for text that has since changed are dropped.
        this.activity.currentQuery = str;
        ViewGroup viewGroup = this.activity.recyclerView;
        // Runs after every edit, including a valid keyword, so suggestions for earlier text do not
        // stay visible while new ones load.
        if (viewGroup != null && viewGroup.isShown()) {
            this.activity.recyclerView.setVisibility(View.GONE);
        }
    }

    private void request(CiSearchSuggestActivity ciSearchSuggestActivity, String str) {
        // Locks the activity so that the pendingQuery and isSearching checks and the start of the
        // fetch form one step against other code synchronized on the activity.
        synchronized (ciSearchSuggestActivity) {
            if (!CommonUtils.isBlank(str)) {
                boolean blank = CommonUtils.isBlank(str);
                boolean validKeyword = false;
                if (!blank) {
                    String trimmed = str.trim();
                    int length = trimmed.length();
                    if (!CommonUtils.isBlank(trimmed)) {
                        trimmed.matches("^[a-zA-Z ]+$");
                    }
                    // 英文关键词长度 2~18，中文关键词长度不超过 8
                    boolean isLetters = CommonUtils.isBlank(trimmed) ? false : trimmed.matches("^[a-zA-Z ]+$");
                    // Text made of letters and spaces needs 2 to 18 characters after trimming:
                    // "ab" passes, "a" fails. Otherwise every character must lie in the CJK range
                    // U+4E00 to U+9FA5, with at most 8 characters: three such characters pass,
                    // nine fail. Mixed text such as letters with digits fails both tests.
                    if (isLetters ? length >= 2 && length <= 18
                            : (CommonUtils.isBlank(trimmed) ? false : Pattern.compile("^[\u4e00-\u9fa5]+$").matcher(trimmed).find())
                            && length >= 0 && trimmed.length() <= 8) {
                        validKeyword = true;
                    }
                }
                // A keyword equal to pendingQuery, ignoring case, is not requested again.
                if (validKeyword && !CommonUtils.equalsIgnoreCase(ciSearchSuggestActivity.pendingQuery, str)) {
                    if (ciSearchSuggestActivity.isSearching) {
                        // While a request is in flight the new keyword is recorded as pending, but
                        // the fetch below still starts.
                        ciSearchSuggestActivity.pendingQuery = str;
                    }
                    SuggestRequestCallback suggestRequestCallback = new SuggestRequestCallback(ciSearchSuggestActivity, str);
                    // The callback keeps str, so its results can later be matched against
                    // currentQuery.
                    TaskExecutor.execute(new SuggestFetchTask(str, suggestRequestCallback, ciSearchSuggestActivity));
                }
            }
        }
    }
}
