// Stand-in for androidx.drawerlayout.widget.DrawerLayout (the drawerlayout AAR cannot be had here).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose children with a horizontal android:layout_gravity (start/end/left/right) are
 * drawers: hidden (INVISIBLE) while closed, shown over the content while open. A tap outside an open
 * drawer closes it. Listeners hear the slide (0 or 1), the open/close and the state change.
 */
public class DrawerLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    private final List<DrawerListener> mListeners = new ArrayList<>();
    private boolean mTouchOutside;
    private final java.util.Set<View> mOpenDrawers = new java.util.HashSet<>();

    /** Told about a drawer's motion and state. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    /** A DrawerListener with empty methods. */
    public abstract static class SimpleDrawerListener implements DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (isDrawer(child) && !isOpen(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    private int childGravity(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int g = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : 0;
        return g == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    boolean isDrawer(View child) {
        int g = childGravity(child);
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    private boolean isOpen(View drawer) {
        return mOpenDrawers.contains(drawer);
    }

    private View drawerAt(int gravity) {
        int absHorizGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && childGravity(child) == absHorizGravity) {
                return child;
            }
        }
        return null;
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Opens at once with no animation, unlike the library, which slides the drawer in. Listeners
     * hear settling, one slide at 1, the open event and idle, all before this returns.
     */
    public void openDrawer(int gravity) {
        View drawer = drawerAt(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("no drawer sits at gravity 0x" + Integer.toHexString(gravity));
        }
        openDrawer(drawer);
    }

    public void openDrawer(View drawerView) {
        if (!isDrawer(drawerView)) {
            throw new IllegalArgumentException(drawerView + " is not one of the drawers");
        }
        if (isOpen(drawerView)) {
            return;
        }
        mOpenDrawers.add(drawerView);
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 1f);
            l.onDrawerOpened(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = drawerAt(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("no drawer sits at gravity 0x" + Integer.toHexString(gravity));
        }
        closeDrawer(drawer);
    }

    /**
     * Closes at once with no slide, so listeners see a single offset of 0 instead of the library's
     * animated run of offsets.
     */
    public void closeDrawer(View drawerView) {
        if (!isDrawer(drawerView)) {
            throw new IllegalArgumentException(drawerView + " is not one of the drawers");
        }
        if (!isOpen(drawerView)) {
            return;
        }
        mOpenDrawers.remove(drawerView);
        drawerView.setVisibility(INVISIBLE);
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 0f);
            l.onDrawerClosed(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isOpen(child)) {
                closeDrawer(child);
            }
        }
    }

    private View openDrawerAt(float x, float y) {
        View open = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isOpen(child)) {
                open = child;
                Rect r = new Rect();
                child.getHitRect(r);
                if (r.contains((int) x, (int) y)) {
                    return null;
                }
            }
        }
        return open;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchOutside = openDrawerAt(ev.getX(), ev.getY()) != null;
        }
        return mTouchOutside || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTouchOutside) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                mTouchOutside = false;
                closeDrawers();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mTouchOutside = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
