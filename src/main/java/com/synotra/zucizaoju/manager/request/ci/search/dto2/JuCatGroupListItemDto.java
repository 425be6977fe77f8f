/*
 * Category group with sublists, a title, and a show-title flag; isJuLengthRangeType checks its
 * group type.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import app.util2.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class JuCatGroupListItemDto implements Serializable {

    public String cat_group_type;
    public String title;
    public List<JuCatSubListItemDto> cat_sub_list;
    public Boolean show_title;

    /**
     * Tests cat_group_type against the ju_length_range literal through
     * CommonUtils.equalsIgnoreCase.
     */
    public boolean isJuLengthRangeType() {
        return CommonUtils.equalsIgnoreCase(this.cat_group_type, "ju_length_range");
    }
}
