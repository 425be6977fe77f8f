package com.synotra.zucizaoju.manager.request.ju.detail.dto;

import java.io.Serializable;

/**
 * -------- get 请求 --------------------------
 * {
 *   "ju_detail": {
 *     "dislike_act": null,
 *     "disliked_count": 4548,
 *     "from_author": "朱敦儒",
 *     "from_book": "",
 *     "from_type": "author",
 *     "id": 30515,
 *     "ju": "客里又添新恨了，是梅子。",
 *     "liked_count": 28084,
 *     "like_act": null,
 *     "tag_list": [
 *       {
 *         "id": 1892,
 *         "name": "梅",
 *         "type": "normal"
 *       },
 *       {
 *         "id": 727,
 *         "name": "恨",
 *         "type": "normal"
 *       },
 *       {
 *         "id": 18964,
 *         "name": "爱吃梅子的",
 *         "type": "normal"
 *       }
 *     ]
 *   },
 *   "sync_dto": {
 *     "page_ctx": "{\"page_model\":\"ju_item_page\",\"stype\":\"ju_item_page_stype\",\"stype_ctx\":\"30515\"}",
 *     "sync_how": "sync_all",
 *     "sync_type": "ju_op",
 *     "sync_what": {
 *       "op_type": "open_ju",
 *       "ref_jus_page_ctx": [],
 *       "ref_page_ctx": "",
 *       "search_kw": [],
 *       "this_ju": "MODEL_AND_PAGE",
 *       "this_times": 3
 *     }
 *   }
 * }
 */
public class ZZLanteBexResponseDto implements Serializable {

    /**
     * Only ju_detail is mapped; sync_dto in the example has no field. Counts are Integer, so
     * missing ones stay null, not 0, and from_book may arrive as an empty string.
     */
    public ZZLanteBexDto ju_detail;
}
