/*
 * Turns a view click into onPositionClick carrying the position fixed at construction; the
 * listener must not be null or each click throws.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final OnPositionClickListener listener;

    public interface OnPositionClickListener {
        void onPositionClick(int position, View v);
    }

    public PositionClickListener(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(position, v);
    }
}
