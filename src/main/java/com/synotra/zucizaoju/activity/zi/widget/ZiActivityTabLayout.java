package com.synotra.zucizaoju.activity.zi.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.zi.detail.items.ToggleItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * customTabs is looked up with tab.getPosition(), so its order has to follow that index.
 */
public class ZiActivityTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public List<ToggleItem> customTabs = new ArrayList<>();
    public List<TabLayout.Tab> tabs = new ArrayList<>();

    public ZiActivityTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // registers this layout as its own tab selection listener
        addOnTabSelectedListener(this);
    }

    /**
     * Collapses the matching ToggleItem; a null tab or an index outside customTabs changes
     * nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        final ToggleItem customTab = getCustomTab(tab.getPosition());
        if (customTab != null) {
            customTab.setExpanded(false);
        }
    }

    /**
     * Expands the matching ToggleItem, with the same null and range guards as onTabUnselected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }

        final ToggleItem customTab = getCustomTab(tab.getPosition());
        if (customTab != null) {
            customTab.setExpanded(true);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * If getTabAt gives null for the index, nothing happens.
     */
    public void setTabByIndex(int index) {
        final TabLayout.Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Returns null below 0 or at size and above, e.g. -1 or customTabs.size().
     */
    public final ToggleItem getCustomTab(int position) {
        if (position >= 0 && position < customTabs.size()) {
            return customTabs.get(position);
        }

        return null;
    }

}
