package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

/**
 *
 * 各种列表里使用
 *
 * e.g.
 * {
 *     "id": 6551,
 *     "py": "guang",
 *     "zi": "广"
 * },
 *
 */
public class ZiCommonCardItemDto implements Serializable {

    /**
     * Used in lists such as the home hot_zi_list; in the examples py is one syllable, e.g.
     * "guang".
     */
    public Long id;
    public String zi;
    public String py;
}
