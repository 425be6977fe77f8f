/*
 * Binds one tag dto to its view and keeps the listener that gets its clicks; CatTagFilterItem adds
 * a checked state on top.
 */
package app.ju.catgroup;

import androidx.databinding.BaseObservable;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

public class CatTagItem extends BaseObservable {
    public JuTagDto tagDto;
    public CatGroupListener listener;

    public CatTagItem(JuTagDto tagDto, CatGroupListener catGroupListener) {
        this.tagDto = tagDto;
        this.listener = catGroupListener;
    }
}
