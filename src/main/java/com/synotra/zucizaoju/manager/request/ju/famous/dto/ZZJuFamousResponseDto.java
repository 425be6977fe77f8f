package com.synotra.zucizaoju.manager.request.ju.famous.dto;

import com.synotra.zucizaoju.manager.request.ju.search.dto.ZZIxneRiaItemDto;

import java.io.Serializable;

/**
 * /wechat-api/8/ju/get-rand-famous
 *
 * {
 *   "ju_item": {
 *     "disliked_count": 0,
 *     "from_author": "王国维",
 *     "from_book": "菩萨蛮 海日初长斜照紫",
 *     "from_title": "减字木兰花·菩萨蛮",
 *     "id": 32054,
 *     "ju": "葱茏绣岭低见也，迢递春城小。",
 *     "liked_count": 0
 *   },
 *   "sync_dto": null
 * }
 *
 */
public class ZZJuFamousResponseDto implements Serializable {

    /**
     * Reuses the search item shape; sync_dto can be null and has no field here.
     */
    public ZZIxneRiaItemDto ju_item;
}
