package app.ju.catfilter;

import com.synotra.zucizaoju.BR;
import app.ju.catgroup.CatGroupListener;
import app.ju.catgroup.CatTagItem;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

public class CatTagFilterItem extends CatTagItem {
    public boolean checked = false;

    public CatTagFilterItem(JuTagDto tagDto, CatGroupListener catGroupListener, boolean checked) {
        super(tagDto, catGroupListener);

        this.checked = checked;
    }

    /**
     * Calls notifyPropertyChanged(BR.checked) only on a real change, so setting the same value twice does nothing. The
     * constructor sets checked without this call.
     */
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            this.notifyPropertyChanged(BR.checked);
        }
    }
}
