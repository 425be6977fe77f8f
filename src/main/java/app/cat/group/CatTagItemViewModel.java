/*
 * Wraps one category tag DTO with its click listener and a checked flag that the UI observes
 * through BR.checked.
 */
package app.cat.group;

import com.synotra.zucizaoju.BR;
import androidx.databinding.BaseObservable;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

import app.util2.CommonUtils;

public class CatTagItemViewModel extends BaseObservable {
    public ZZCiTagDto tag;
    public CatTagClickListener listener;
    public boolean checked = false;

    public CatTagItemViewModel(
            final ZZCiTagDto tag,
            CatTagClickListener listener,
            boolean checked
    ) {
        this.tag = tag;
        this.listener = listener;
        // The initial value is stored without notifying, unlike setChecked.
        this.checked = checked;
    }

    /**
     * True only for a non-null tag whose type equals pinyin_first_letter, ignoring case. The
     * filter matches such tags by name rather than by id.
     */
    public boolean isPinyinFirstLetter() {
        return this.tag != null && CommonUtils.equalsIgnoreCase(this.tag.type, "pinyin_first_letter");
    }

    /**
     * Skips notifyPropertyChanged(BR.checked) when the state is unchanged, so repeated filter passes make no
     * extra calls.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            notifyPropertyChanged(BR.checked);
        }
    }
}
