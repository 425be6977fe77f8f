/*
 * Response holding only the list of category groups.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZCiCatsResponseDto implements Serializable {

    public List<ZZCiCatGroupListItemDto> cat_list;

}
