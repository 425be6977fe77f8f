package com.synotra.zucizaoju.activity.zi.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.zi.detail.items.ToggleItem;
import e.d.a.a.c0.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * customTabs is looked up with tab.d, so its order has to follow that index.
 */
public class ZiActivityTabLayout extends d_2 implements d_2.d_3 {
    public List<ToggleItem> customTabs = new ArrayList<>();
    public List<d_2.g_2> tabs = new ArrayList<>();

    public ZiActivityTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // registers this layout as its own tab selection listener
        if (!K.contains(this)) {
            K.add(this);
        }
    }

    /**
     * Collapses the matching ToggleItem; a null tab or an index outside customTabs changes
     * nothing.
     */
    @Override
    public void a(d_2.g_2 tab) {
        if (tab == null) {
            return;
        }

        final ToggleItem customTab = getCustomTab(tab.d);
        if (customTab != null) {
            customTab.setExpanded(false);
        }
    }

    /**
     * Expands the matching ToggleItem, with the same null and range guards as a.
     */
    @Override
    public void b(d_2.g_2 tab) {
        if (tab == null) {
            return;
        }

        final ToggleItem customTab = getCustomTab(tab.d);
        if (customTab != null) {
            customTab.setExpanded(true);
        }
    }

    @Override
    public void c(d_2.g_2 tab) {

    }

    /**
     * If j gives null for the index, nothing happens.
     */
    public void setTabByIndex(int index) {
        final d_2.g_2 tab = j(index);
        if (tab != null) {
            tab.b();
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
