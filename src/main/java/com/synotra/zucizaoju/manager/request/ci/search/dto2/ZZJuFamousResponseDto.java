/*
 * Wrapper holding one ZZIxneRiaItemDto under ju_item.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZJuFamousResponseDto implements Serializable {

    public ZZIxneRiaItemDto ju_item;

}
