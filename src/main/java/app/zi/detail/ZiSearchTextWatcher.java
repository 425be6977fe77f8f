/*
 * Turns edits in the search box into suggestion requests, and only afterTextChanged acts. Blank
 * text hides the list and empties the current suggestions. Other text starts a ZiSuggestLoader
 * request unless it matches, ignoring case, the keyword already being searched. In both cases the
 * text is stored as initialText, which ZiSearchCallback compares against before showing results.
 */
package app.zi.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;

import app.util2.CommonUtils;
import app.data.loader.ZiSuggestLoader;

import java.util.List;

public class ZiSearchTextWatcher implements TextWatcher {
    public final ZiSearchActivity activity;

    public ZiSearchTextWatcher(ZiSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        final String msg = "in beforeTextChanged : charSequence : " + charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        final String msg = "in onTextChanged : charSequence : " + charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }

        final String keyword = editable.toString();
        if (CommonUtils.isBlank(keyword)) { //内容为空的话，清空列表，不再去请求
            //可以清理掉列表
            this.activity.suggestList.setVisibility(View.GONE);
            List<ZZZiSuggestItemDto> dataList = this.activity.suggestAdapter.suggestions;
            if (dataList != null) {
                dataList.clear();
            }
        } else {
            ZiSearchActivity searchActivity = this.activity;
            // The check and update of lastKeyword happen under the activity's monitor. For
            // example, typing "ab" and then "AB" while the first request is still open sends no
            // second request.
            synchronized (searchActivity) {
                if (!CommonUtils.isBlank(keyword) && !CommonUtils.equalsIgnoreCase(searchActivity.lastKeyword, keyword)) {
                    searchActivity.lastKeyword = keyword;
                    searchActivity.searching = true;
                    ZiSuggestLoader.loadSuggestions(keyword, new ZiSearchCallback(searchActivity, keyword));
                }
            }
        }

        this.activity.initialText = keyword;
    }
}
