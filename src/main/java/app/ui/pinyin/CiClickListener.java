/*
 * Opens the character detail screen for the first string of a pair when a word view is tapped,
 * using the click target as the activity to navigate from.
 */
package app.ui.pinyin;

import android.view.View;

import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.widget.CiWithPinYinView;

import app.util.CommonUtils;
import app.ci.search.list.StringPair;
import app.navigation.Navigator;

public final class CiClickListener implements View.OnClickListener {
    public final CiWithPinYinView.ItemClickListener fragment;
    public final StringPair wrapper;

    public CiClickListener(CiWithPinYinView.ItemClickListener fragment, StringPair wrapper) {
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    @Override
    public final void onClick(View v) {
        if (fragment != null) {
            try {
                // The listener must really be a CiDetailActivity; any other type throws
                // ClassCastException, which is reported below rather than crashing the click.
                CiDetailActivity activity = (CiDetailActivity) fragment;
                // A null pair makes the tap do nothing.
                if (wrapper != null) {
                    Navigator.openZiDetail(activity, wrapper.first);
                }
            } catch (Exception e) {
                CommonUtils.reportError(e, "in setZiDtoDataWrapper setOnClickListener ");
            }
        }
    }
}
