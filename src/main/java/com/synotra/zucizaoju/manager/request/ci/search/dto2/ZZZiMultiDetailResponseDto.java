package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.Map;

/**
 *
 * {
 *   "zi_map": {
 *       "王": {},
 *       "白": {}
 *   }
 * }
 */
public class ZZZiMultiDetailResponseDto implements Serializable {

    /**
     * 字符对应的详情信息
     */
    public Map<String, ZZZiDetailItemDto> zi_map;
}
