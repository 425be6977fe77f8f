package app.ju.fav.list;

import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;

import ju.fav.search.list.JuFavSearchList;

public final class FavRefreshTask implements Runnable {
    public final JuFavActivity.ClearFavCallback owner;
    public FavRefreshTask(JuFavActivity.ClearFavCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        JuFavActivity.ClearFavCallback callback = this.owner;
        JuFavSearchList adapter = callback.activity.favAdapter;
        if (adapter.hasData) {
            adapter.hasData = false;
            adapter.e(23);
        }
        callback.activity.favAdapter.setLoading(false);
    }

}
