/*
 * Receives a ZZCiTagDto when a tag is selected.
 */
package app.navigation;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

 public interface TagSelectListener {
        void onTagSelected(ZZCiTagDto zZCiTagDto);
    }
