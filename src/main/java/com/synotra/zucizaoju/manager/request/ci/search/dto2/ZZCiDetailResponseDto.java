/*
 * Wrapper whose single field carries the word detail.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZCiDetailResponseDto implements Serializable {

    public ZZCiDetailItemDto ci_detail;

}
