package ci.fav.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;

public class CiFavScrollLoader extends RecyclerView.OnScrollListener {
    public final CiFavActivity activity;

    public CiFavScrollLoader(CiFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        var layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            int lastVisibleItem = layoutManager.getItemCount();
            int totalItemCount = layoutManager.findLastVisibleItemPosition();

            // Fires only when getItemCount() is exactly findLastVisibleItemPosition() plus one. Unlike the ju loader, no loading or
            // active check is made here, so every matching scroll event calls loadFavorites.
            if (lastVisibleItem == totalItemCount + 1) {
                activity.loadFavorites();
            }
        }
    }
}
