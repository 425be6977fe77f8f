/*
 * Response holding only the list of suggestions.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZCiSuggestResponseDto implements Serializable {

    public List<ZZCiSuggestItemDto> suggest_list;

}
