/*
 * A page of ZZIxneRiaItemDto hits with a total count and a has-more flag.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZIxneRiaResponseDto implements Serializable {

    public Integer sr_total;
    public List<ZZIxneRiaItemDto> sr_list;

    public Boolean sr_has_more;

}
