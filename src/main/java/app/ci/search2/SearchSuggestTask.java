/*
 * Turns a ZZCiSearchQueryDto into a map of request options, sends one blocking search with it, and
 * reports to a SearchSuggestCallback when one is given. Each option is added only when its source
 * value is present, so the server receives just the filters that were set. A successful payload
 * goes to onSuccess and each failure goes to onError. onFinally then runs once the request has
 * been attempted, including when it throws.
 */
package app.ci.search2;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchResponseDto;

import app.util2.CommonUtils;
import api.client.ApiClient;
import api.client.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class SearchSuggestTask implements Runnable {
    public final ZZCiSearchQueryDto searchQuery;
    public final SearchSuggestFetcher.SearchSuggestCallback callback;
    @Override
    public final void run() {
        // lazily create the shared fetcher
        if (null == SearchSuggestFetcher.instance) {
            SearchSuggestFetcher.instance = new SearchSuggestFetcher();
        }
        SearchSuggestFetcher searchSuggestFetcher = SearchSuggestFetcher.instance;
        ZZCiSearchQueryDto searchQuery = this.searchQuery;
        SearchSuggestFetcher.SearchSuggestCallback callback = this.callback;
        {
            ApiService service = ApiClient.getService();
            // searchQuery must not be null: it is dereferenced here, before the try, so a null
            // query throws out of run and onFinally is never called.
            String q = searchQuery.query;
            Integer page = searchQuery.getPage();
            String sort = null;
            // A sort is sent only when a sort field is set. Field "f" with order "o" gives "f-o",
            // and a blank order falls back to DESC.order.
            if (!CommonUtils.isBlank(searchQuery.sortField)) {
                sort = searchQuery.sortField;
                String order = searchQuery.sortOrder;
                if (CommonUtils.isBlank(order)) {
                    order = ZZCiSearchQueryDto.ZZCiSearchQueryDtoSortOrderEnum.DESC.order;
                }
                sort = sort+ "-"+order;
            }
            String cats = null;
            // Ids 3 and 7 become "3,7"; a null or empty list leaves cats null, so no "cats" key is
            // sent.
            if( null != searchQuery.catIdList && searchQuery.catIdList.size()>0){
                List<String> catList = new ArrayList<>(searchQuery.catIdList.size());
                for(Long catId : searchQuery.catIdList){
                    catList.add(catId.toString());
                }
                cats = CommonUtils.joinList(catList, ",");
            }
            // These query fields are sent under different keys, as set in the puts below.
            String prefix_zi = searchQuery.source;
            String suffix_zi = searchQuery.scene;
            String middle_zi = searchQuery.type;
            String pinyin_first_letter = searchQuery.lang;

            HashMap<String, Object> options = new HashMap<>();
            if (null != q) {
                options.put("q", q);
            }
            if( null != sort) {
                options.put("sort", sort);
            }
            if (null != page) {
                options.put("page", page);
            }
            if( null != cats) {
                options.put("cats", cats);
            }
            if( null != prefix_zi) {
                options.put("prefix_zi", prefix_zi);
            }
            if (null != suffix_zi) {
                options.put("suffix_zi", suffix_zi);
            }
            if( null != middle_zi) {
                options.put("middle_zi", middle_zi);
            }
            if( null != pinyin_first_letter) {
                options.put("pinyin_first_letter", pinyin_first_letter);
            }
            // ciId and userId are sent as fyc_id and jyc_id.
            if( null != searchQuery.ciId) {
                options.put("fyc_id", searchQuery.ciId);
            }
            if( null != searchQuery.userId) {
                options.put("jyc_id", searchQuery.userId);
            }
            // extra and scheme use isNotBlank, so empty or whitespace-only strings are dropped,
            // unlike the null-only checks above.
            if( CommonUtils.isNotBlank(searchQuery.extra)) {
                options.put("pinyin_en", searchQuery.extra);
            }
            if( CommonUtils.isNotBlank(searchQuery.scheme)) {
                options.put("pure_pinyin_en", searchQuery.scheme);
            }
            // The excluded ids are joined as they are and sent under "ids".
            if(app.util.CommonUtils.isNotEmpty(searchQuery.excludeCatIdList)) {
                options.put("ids", CommonUtils.joinList(searchQuery.excludeCatIdList, ","));
            }
            Call<ApiResult<ZZCiSearchResponseDto>> call = service.searchCi(options);
            try {
                Response<ApiResult<ZZCiSearchResponseDto>> retrofitResponse = call.execute();
                if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                    ApiResult<ZZCiSearchResponseDto> apiResponse = retrofitResponse.body();
                    if (apiResponse.success) {
                        ZZCiSearchResponseDto zzCiSearchResponseDto = apiResponse.data;
                        if (null != callback && null != zzCiSearchResponseDto) {
                            // The list, flag and total are passed as received, so any of them may
                            // be null.
                            callback.onSuccess(zzCiSearchResponseDto.sr_list, zzCiSearchResponseDto.sr_has_more, zzCiSearchResponseDto.sr_total);
                        } else {
                            if (null != callback) {
                                // The server code goes with a fixed message because success came
                                // without data.
                                callback.onError(null, apiResponse.code, "系统错误，请联系管理员，返回数据为空");
                            }
                        }
                    } else {
                        if (null != callback) {
                            callback.onError(null, null, apiResponse.message);
                        }
                    }
                } else {
                    if (null != callback) {
                        // The HTTP status code and reason phrase are passed for a non-2xx or
                        // bodiless response.
                        callback.onError(null, retrofitResponse.raw().code(), retrofitResponse.raw().message());
                    }
                }
            } catch (Exception e) {
                app.util.CommonUtils.reportError(e, "in _fetchSuggestSync");
                if (null != callback) {
                    // Only the exception is set, so the callback can tell this from server
                    // failures.
                    callback.onError(e, null, null);
                }
            }
            finally {
                if (null != callback) {
                    // Runs after onSuccess or onError, including after a caught exception.
                    callback.onFinally();
                }
            }
        }
    }

    /**
     * Only stores the query and callback; building the options and the request both happen in
     * run().
     */
    public SearchSuggestTask(ZZCiSearchQueryDto query, SearchSuggestFetcher.SearchSuggestCallback callback){
        this.searchQuery = query;
        this.callback = callback;
    }
}
