/*
 * Realm-persisted entry with a primary-key id and an indexed creation timestamp, reachable either
 * directly as public fields or through getters and setters.
 */
package com.synotra.zucizaoju.manager.fav.ju.dbdto;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class JuFavItemDBDto extends RealmObject {
    @PrimaryKey
    public Long id;
    /**
     * The index lets lookups filtering on this timestamp avoid scanning every object.
     */
    @Index
    public Long gmtCreateTs;

    public Long getGmtCreateTs() {
        return gmtCreateTs;
    }

    public void setGmtCreateTs(Long gmtCreateTs) {
        this.gmtCreateTs = gmtCreateTs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
