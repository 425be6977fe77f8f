/*
 * Forwards a tap on a tag view to a TagSelectListener, passing the tag it was built with.
 */
package app.ui.tag;

import android.view.View;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

import app.navigation.TagSelectListener;

public final class TagClickListener implements View.OnClickListener {
    public final ZZCiTagDto tag;
    public final TagSelectListener listener;

    public TagClickListener(final TagSelectListener listener, final ZZCiTagDto tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored; the tag is passed on unchanged, even if null.
        if (this.listener != null) {
            this.listener.onTagSelected(
                    this.tag
            );
        }
    }
}
