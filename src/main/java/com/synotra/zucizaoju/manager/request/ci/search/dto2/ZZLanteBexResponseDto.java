/*
 * Wrapper whose single field carries the ZZLanteBexDto detail.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZLanteBexResponseDto implements Serializable {

    public ZZLanteBexDto ju_detail;

}
