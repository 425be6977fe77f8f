package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.Map;

/**
 *
 * @see #zi_map zi_map 对应 ZZZiDetailItemDtoForTest 对象
 */
@Deprecated
public class ZZZiMultiDetailResponseDtoForTest implements Serializable {

    /**
     * 字符对应的详情信息，对应 ZZZiDetailItemDtoForTest 对象
     */
    public Map<String, ZZZiDetailItemDtoForTest> zi_map;
}
