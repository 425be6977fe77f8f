/*
 * Gson-mapped cut result item: one ci string and a valid flag that defaults to false.
 */
package com.synotra.zucizaoju.manager.request.ci.cut.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZZCiCutItemDto implements Serializable {
    @SerializedName("valid")
    public boolean valid = false;

    @SerializedName("ci")
    public String ci;
}
