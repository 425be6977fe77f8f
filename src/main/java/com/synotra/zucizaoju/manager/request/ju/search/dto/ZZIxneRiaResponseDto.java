/*
 * One page of sentence search results with a total match count and a more-pages flag.
 */
package com.synotra.zucizaoju.manager.request.ju.search.dto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 根据 ci、zi 参数，查询对应的集句列表请求，响应体结构如下：
 *
 *
 * {
 *   "sr_total": 492983,
 *   "sr_list": []
 * }
 */
public class ZZIxneRiaResponseDto implements Serializable {

    /**
     * 搜索结果总量
     */
    public Integer sr_total;

    public List<ZZIxneRiaItemDto> sr_list;

    /**
     * Boxed, so it is null unless set; check before unboxing.
     */
    public Boolean sr_has_more;
}
