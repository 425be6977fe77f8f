/*
 * Removes the favorite row whose id matches favId inside a Realm write transaction. When no row
 * matches, execute does nothing and the transaction still completes without error.
 */
package fav.realm.async;

import com.synotra.zucizaoju.manager.fav.ju.dbdto.JuFavItemDBDto;

import io.realm.Realm;

public final class DeleteFavTransaction implements Realm.Transaction {
    public final Long favId;

    public DeleteFavTransaction(Long favId) {
        this.favId = favId;
    }

    @Override
    public final void execute(Realm realm) {
        JuFavItemDBDto item = realm.where(JuFavItemDBDto.class).equalTo("id", favId).findFirst();
        if (item != null) {
            item.deleteFromRealm();
        }
    }
}
