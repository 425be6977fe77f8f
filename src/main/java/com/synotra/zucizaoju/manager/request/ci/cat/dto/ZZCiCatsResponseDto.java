/*
 * Top-level category response that holds only the list of category groups.
 */
package com.synotra.zucizaoju.manager.request.ci.cat.dto;

import java.io.Serializable;
import java.util.List;

public class ZZCiCatsResponseDto implements Serializable {

    public List<ZZCiCatGroupListItemDto> cat_list;

}
