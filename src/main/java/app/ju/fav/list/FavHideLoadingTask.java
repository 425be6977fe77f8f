package app.ju.fav.list;

import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;

public final class FavHideLoadingTask implements Runnable {
    public final JuFavActivity.ClearFavCallback owner;

    @Override
    public final void run() {
        owner.activity.favAdapter.setLoading(false);
    }
    public FavHideLoadingTask(JuFavActivity.ClearFavCallback owner) {
        this.owner = owner;
    }
}
