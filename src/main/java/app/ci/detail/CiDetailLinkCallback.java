/*
 * Carries a detail activity and an id for a favourites query callback. It declares only these two
 * fields, and CiDetailLoadingTask reads the activity through them to reach the presenter.
 */
package app.ci.detail;

import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;

import app.data.favdb.FavRepository;

public class CiDetailLinkCallback implements FavRepository.FavQueryCallback
{
    public final CiDetailActivity activity;

    public final Long id;

    public CiDetailLinkCallback(CiDetailActivity activity, Long id)
    {
        this.activity = activity;
        this.id = id;
    }
}
