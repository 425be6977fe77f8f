// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (the material AAR cannot be had here).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.res.StandInAttrs;

/**
 * A bar that shows the items of its menu (app:menu or inflateMenu) as equal-width buttons, icon above
 * title. Tapping an item asks the selected listener; when it agrees the item becomes the checked one.
 */
public class BottomNavigationView extends FrameLayout {
    private final LinearLayout mItemsView;
    private final Menu mMenu;
    private int mSelectedItemId = View.NO_ID;
    private ColorStateList mItemIconTint;
    private ColorStateList mItemTextColor;
    private OnNavigationItemSelectedListener mSelectedListener;

    /** Told when an item is tapped; returning true makes it the selected item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMenu = new PopupMenu(context, this).getMenu();
        mItemsView = new LinearLayout(context);
        mItemsView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mItemsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        int menuRes = 0;
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "menu", "itemIconTint", "itemTextColor");
            try {
                menuRes = a.getResourceId("menu", 0);
                mItemIconTint = a.getColorStateList("itemIconTint");
                mItemTextColor = a.getColorStateList("itemTextColor");
            } finally {
                a.recycle();
            }
        }
        // Without app:itemIconTint or app:itemTextColor, this stub falls back to two fixed
        // colours. The library derives its defaults from the theme instead.
        if (mItemIconTint == null || mItemTextColor == null) {
            ColorStateList def = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFF3F51B5, 0xFF757575});
            if (mItemIconTint == null) mItemIconTint = def;
            if (mItemTextColor == null) mItemTextColor = def;
        }
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    /**
     * The library's view throws an IllegalArgumentException when the menu holds more than five
     * items. This stub has no such limit and builds a button for every visible item.
     */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, mMenu);
        if (mSelectedItemId == View.NO_ID && mMenu.size() > 0) {
            mSelectedItemId = mMenu.getItem(0).getItemId();
        }
        buildItemViews();
    }

    private void buildItemViews() {
        mItemsView.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView button = new TextView(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            button.setTextColor(mItemTextColor);
            int pad = Math.round(8 * density);
            button.setPadding(0, pad, 0, pad);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setTintList(mItemIconTint);
                int size = Math.round(24 * density);
                icon.setBounds(0, 0, size, size);
                button.setCompoundDrawables(null, icon, null, null);
            }
            button.setContentDescription(item.getTitle());
            button.setClickable(true);
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTapped(item);
                }
            });
            mItemsView.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            boolean selected = item.getItemId() == mSelectedItemId;
            item.setChecked(selected);
            View v = mItemsView.findViewById(item.getItemId());
            if (v != null) {
                v.setSelected(selected);
            }
        }
    }

    private boolean onItemTapped(MenuItem item) {
        if (mSelectedListener != null && !mSelectedListener.onNavigationItemSelected(item)) {
            return false;
        }
        mSelectedItemId = item.getItemId();
        updateSelection();
        return true;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mSelectedListener = listener;
    }
}
