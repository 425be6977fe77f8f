/*
 * Mutable carrier of search parameters: free text, activity, shop and category scope, excluded
 * ids, keyword, rule and filter values, sort field and direction, paging, a total count, status
 * and a source tag. getPage turns an absent page into 0, toString prints only the query,
 * categories, sort and page, and the nested enum supplies the lowercase sort strings.
 */
package com.synotra.zucizaoju.activity.ju.search.dto;

import java.util.List;

public class ZZIxneRiaQueryDto {
    public String query;
    public Long activityId;
    public Long shopId;
    public List<Long> catIdList;
    public List<Long> excludeIdList;

    public String keyword;
    public String ruleName;
    public String filterValue;

    public String sortField;
    public String sortOrder;

    public Integer page;
    public Integer pageSize;

    public Integer totalCount;

    public Integer status;
    public String sourceTag;

    /**
     * Returns 0 when page is unset, so callers that read it through this getter start at page
     * zero.
     */
    public Integer getPage() {
        if (page == null) {
            return 0;
        }
        return page;
    }

    @Override
    public String toString() {
        return "ZZCiSearchQueryDto{" +
                "q='" + query + '\'' +
                ", catIdList=" + catIdList +
                ", sortField='" + sortField + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                ", page=" + page +
                '}';
    }

    public enum ZZIxneRiaQueryDtoSortOrderEnum {
        ASC("asc"),
        DESC("desc");

        public String getOrder() {
            return order;
        }

        public final String order;
        ZZIxneRiaQueryDtoSortOrderEnum(String order) {
            this.order = order;
        }
    }
}
