package com.synotra.zucizaoju.manager.request.dto;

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
     * Home data imports the zi.dto class of this name, not this one.
     */
    public Long id;
    public String zi;
    public String py;
}
