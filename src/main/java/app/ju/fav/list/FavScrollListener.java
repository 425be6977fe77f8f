/*
 * Triggers loading of more favorites as the list scrolls, whenever its last item is visible.
 */
package app.ju.fav.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;

public class FavScrollListener extends RecyclerView.OnScrollListener {
    public final JuFavActivity activity;

    public FavScrollListener(JuFavActivity juFavActivity) {
        this.activity = juFavActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items, loadFavorites runs once position 19 is visible, and runs again on each
        // further scroll event while that item stays in view.
        if (linearLayoutManager != null && linearLayoutManager.getItemCount() == linearLayoutManager.findLastVisibleItemPosition() + 1) {
            this.activity.loadFavorites();
        }
    }
}
