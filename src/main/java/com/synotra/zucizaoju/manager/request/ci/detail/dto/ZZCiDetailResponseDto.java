/*
 * Response wrapper whose only field carries the word detail.
 */
package com.synotra.zucizaoju.manager.request.ci.detail.dto;

import java.io.Serializable;

public class ZZCiDetailResponseDto implements Serializable {

    public ZZCiDetailItemDto ci_detail;

}
