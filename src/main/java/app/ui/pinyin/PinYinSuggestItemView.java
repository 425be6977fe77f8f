/*
 * A suggestion row that inflates its layout into itself and keeps the pinyin and character text
 * views for callers to fill.
 */
package app.ui.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotra.zucizaoju.R;

public class PinYinSuggestItemView extends LinearLayout {
    public TextView pinyinText;
    public TextView ziText;

    public PinYinSuggestItemView(Context context) {
        super(context);

        // Passing true attaches the inflated layout to this LinearLayout, which lets the
        // findViewById calls below find its children.
        LayoutInflater.from(context).inflate(
            R.layout.widget_layout_zi_with_pinyin_for_ci_suggest_item,
            this,
            true
        );
        this.pinyinText = this.findViewById(R.id.py);
        this.ziText = this.findViewById(R.id.zi);
    }
}
