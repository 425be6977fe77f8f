/*
 * Two sort directions, each holding a lowercase string that getOrder returns; here the field is
 * private, so getOrder is the only way to read it.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto;

public enum ZZCiSearchQueryDto$ZZCiSearchQueryDtoSortOrderEnum {
    ASC("asc"),
    DESC("desc"),
    ;

    private final String order;

    ZZCiSearchQueryDto$ZZCiSearchQueryDtoSortOrderEnum(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }
}
