/*
 * Gson-mapped response wrapping the ci_list array of ZZCiCutItemDto items.
 */
package com.synotra.zucizaoju.manager.request.ci.cut.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZZCiCutResponseDto implements Serializable {
    @SerializedName("ci_list")
    public List<ZZCiCutItemDto> ci_list;
}
