/*
 * Category sublist with a name, type fields, column and expansion hints, and JuTagDto children.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import app.util2.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class JuCatSubListItemDto implements Serializable {

    public String cat_name;
    public String cat_group_type;
    public String sub_type;
    public Integer app_column_count;
    public Boolean app_expanded;
    public List<JuTagDto> children;

    /**
     * Makes the same check as JuCatGroupListItemDto.isJuLengthRangeType, on this sublist's own
     * cat_group_type, with the arguments in the opposite order.
     */
    public boolean isJuLengthRange() {
        return CommonUtils.equalsIgnoreCase("ju_length_range", this.cat_group_type);
    }
}
