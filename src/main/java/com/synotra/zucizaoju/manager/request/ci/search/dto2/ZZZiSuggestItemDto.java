/*
 * Carries one character suggestion, with its pinyin and related words arriving as raw
 * comma-separated strings.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

/**
 *
 * [
 *     {
 *         "py": "jiu,chou,qiu",
 *         "zi": "酬",
 *         "ci_str_list": "报酬,应酬,酬劳费,甘泉可酬,荐贤报酬"
 *     }
 * ]
 *
 */
public class ZZZiSuggestItemDto implements Serializable {

    /**
     * Held as one string, e.g. "报酬,应酬" for two words; split on commas.
     */
    public String ci_str_list;

    /**
     * 拼音列表，一个字可能多个拼音，这里是英文逗号分隔
     */
    public String py;

    public String zi;

}
