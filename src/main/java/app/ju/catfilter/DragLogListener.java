/*
 * Returns true for every drag event, so the view keeps getting each drag's events.
 */
package app.ju.catfilter;

import android.view.DragEvent;
import android.view.View;

public final class DragLogListener implements View.OnDragListener {
    @Override
    public boolean onDrag(View v, DragEvent event) {
        event.toString();
        return true;
    }
}
