/*
 * Describes one category group: an optional title with a flag for showing it, its sub-entries, and
 * a type string that isJuLengthRangeType tests.
 */
package com.synotra.zucizaoju.manager.request.ju.cat.dto;

import app.util2.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class JuCatGroupListItemDto implements Serializable {

    public List<JuCatSubListItemDto> cat_sub_list;

    /**
     * nullable, 是否显示 title 文案的 tab
     */
    public Boolean show_title;

    /**
     * nullable, e.g. “类型”、“标签”、“长度”、“人物”、“出处”
     */
    public String title;

    /**
     * e.g. leaf_ju_item、ju_length_range
     */
    public String cat_group_type;

    /**
     * Compares case-insensitively, so "JU_LENGTH_RANGE" matches as well as "ju_length_range".
     */
    public boolean isJuLengthRangeType() {
        return CommonUtils.equalsIgnoreCase(this.cat_group_type, "ju_length_range");
    }
}
