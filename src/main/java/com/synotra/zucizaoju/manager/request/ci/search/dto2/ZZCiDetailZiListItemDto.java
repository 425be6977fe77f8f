/*
 * A character of a word together with its pinyin string.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZCiDetailZiListItemDto implements Serializable {
    public String pinyin;
    public String zi;
}
