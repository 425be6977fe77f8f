/*
 * A Realm transaction that deletes the stored favourite whose id field equals the given id;
 * findFirst yields null for an unknown id, so nothing is deleted then.
 */
package app.data.favdb;

import com.synotra.zucizaoju.manager.fav.ci.dbdto.CiFavItemDBDto;

import io.realm.Realm;

public final class DeleteFavTransaction implements Realm.Transaction {
    public final Long id;

    public DeleteFavTransaction(Long id) {
        this.id = id;
    }

    @Override
    public final void execute(Realm realm) {
        Long id = this.id;
        CiFavItemDBDto favItem = realm.where(CiFavItemDBDto.class).equalTo("id", id).findFirst();
        if (favItem != null) {
            favItem.deleteFromRealm();
        }
    }
}
