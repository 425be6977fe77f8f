/*
 * One character of a word, paired with its pinyin string.
 */
package com.synotra.zucizaoju.manager.request.ci.detail.dto;

import java.io.Serializable;

public class ZZCiDetailZiListItemDto implements Serializable {
    public String pinyin;
    public String zi;
}
