/*
 * Top-level body holding the suggest_zi_list array; each element maps to the ZZZiSuggestItemDto of
 * this same package, dto2.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

/**
 *
 * {
 *     "suggest_zi_list": [
 *         {
 *             "py": "jiu,chou,qiu",
 *             "zi": "酬",
 *             "ci_str_list": "报酬,应酬,酬劳费,甘泉可酬,荐贤报酬"
 *         }
 *     ]
 * }
 */
public class ZZZiSuggestResponseDto implements Serializable {

    public List<ZZZiSuggestItemDto> suggest_zi_list;
}
