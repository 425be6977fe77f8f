/*
 * Holds the search request parameters. getCacheKey builds a string key from the query and the
 * category ids, and getPage treats an unset page as 0. toString shows only the query, categories,
 * sort fields, and the raw page. sortOrder is a plain String, and the nested enum supplies the
 * lowercase direction strings.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.util.Collections;
import java.util.List;

public class ZZCiSearchQueryDto {
    public String type;
    public String query;
    public String sortField;
    public String sortOrder;
    public List<Long> catIdList;
    public List<Long> excludeCatIdList;
    public Integer page;

    public Long userId;

    public Long ciId;

    public String source;
    public String scene;
    public String lang;

    public String extra;
    public String scheme;

    // length-prefixed query followed by the comma-separated sorted category ids; sorts catIdList in place
    public String getCacheKey() {
        StringBuilder s = new StringBuilder();
        // Example: query "ab" with ids [3,1] gives "2:ab,1,3". A null query gives "-1:null", which
        // differs from the literal query "null" ("4:null"). Only query and catIdList go into the
        // key.
        s.append(this.query == null ? -1 : this.query.length()).append(':').append(this.query);
        if (this.catIdList != null) {
            // Sorting makes [3,1] and [1,3] give the same key; a null element in the list makes
            // this sort throw.
            Collections.sort(this.catIdList);
            for (Long catId : this.catIdList) {
                s.append(',').append(catId);
            }
        }
        return s.toString();
    }

    public Integer getPage() {
        // A null page reads as 0, while the field itself stays null.
        return page == null ? Integer.valueOf(0) : page;
    }

    @Override
    public String toString() {
        // Prints the raw page field, so an unset page shows as null even though getPage returns 0.
        return "ZZCiSearchQueryDto{" +
                "q='" + query + '\'' +
                ", catIdList=" + catIdList +
                ", sortField='" + sortField + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                ", page=" + page +
                '}';
    }

    /**
     * Same constants as the top-level sort-order enum, except that order is public here.
     */
    public enum ZZCiSearchQueryDtoSortOrderEnum {
        ASC("asc"),
        DESC("desc"),
        ;

        public final String order;

        ZZCiSearchQueryDtoSortOrderEnum(String order) {
            this.order = order;
        }

        public String getOrder() {
            return order;
        }
    }
}
