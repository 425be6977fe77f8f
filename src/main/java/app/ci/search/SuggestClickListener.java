/*
 * Opens the detail page of a tapped suggestion. The clicked view carries its list position as a
 * tag. The listener looks that position up in the activity's resultAdapter suggestions and passes
 * the word and its id to Navigator.openCiDetail.
 */
package app.ci.search;

import android.view.View;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;

import java.util.List;

import app.navigation.Navigator;
import app.ci.search.list.CiSuggestAdapter;

public class SuggestClickListener implements View.OnClickListener {
    public final CiSearchSuggestActivity activity;

    public SuggestClickListener(CiSearchSuggestActivity ciSearchSuggestActivity) {
        this.activity = ciSearchSuggestActivity;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag(R.id.search_suggest_tag_pos);
        // A missing or non-Integer tag makes the click do nothing.
        if (tag instanceof Integer) {
            int pos = ((Integer) tag).intValue();
            ZZCiSuggestItemDto suggestItem = null;
            String str = "In CiSearchSuggestAdapter onClick POS:" + tag;
            CiSuggestAdapter adapter = this.activity.resultAdapter;
            List<ZZCiSuggestItemDto> list = adapter.suggestItems;
            // The size check keeps out positions past the end: for example, position 5 with only 3
            // suggestions leaves suggestItem null and nothing opens.
            if (list != null && list.size() > pos) {
                suggestItem = adapter.suggestItems.get(pos);
            }
            // A null entry stored in the list is likewise skipped.
            if (suggestItem != null) {
                Navigator.openCiDetail(this.activity, suggestItem.ci, suggestItem.ci_id);
            }
        }
    }
}
