/*
 * Handles clicks on a tag view: when a host is present, it opens a results screen through
 * Navigator, passing the tag's id.
 */
package app.ju.detail.favorite;

import android.view.View;

import app.navigation.Navigator;
import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexDto;

public final class TagClickListener implements View.OnClickListener {
    public final LanteBexHost host;
    public final ZZLanteBexDto.ZZLanteBexTagDto tag;

    @Override
    public void onClick(View view) {
        LanteBexHost lanteBexHost = this.host;
        if (lanteBexHost != null) {
            // The host must be a LanteBexActivity at runtime or the cast throws
            // ClassCastException, and tag must be non-null when a host is set.
            Navigator.openIxneRiaResult((LanteBexActivity) lanteBexHost, null, null, this.tag.id);
        }
    }

    public TagClickListener(LanteBexHost host, ZZLanteBexDto.ZZLanteBexTagDto tag) {
        this.host = host;
        this.tag = tag;
    }
}
