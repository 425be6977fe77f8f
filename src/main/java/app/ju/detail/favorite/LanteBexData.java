/*
 * Wraps a single ZZLanteBexDto in a mutable public field.
 */
package app.ju.detail.favorite;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexDto;

public class LanteBexData {
    public ZZLanteBexDto dto;

    public LanteBexData(ZZLanteBexDto dto) {
        this.dto = dto;
    }
}
