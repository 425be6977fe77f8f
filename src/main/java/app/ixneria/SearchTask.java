/*
 * Turns a ZZIxneRiaQueryDto into a map of query parameters, sends it with one blocking searchJu
 * call and reports through SearchCallback. SearchManager.search builds this task and passes it to
 * TaskExecutor, so callbacks arrive on the thread that runs it. Null, blank or non-positive fields
 * are left out of the map rather than sent. Once the call is executed, onFinish comes last on
 * every path.
 */
package app.ixneria;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaResponseDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.client.ApiClient;
import api.client.ApiService;
import app.util2.CommonUtils;
import retrofit2.Response;
import retrofit2.Call;

public final class SearchTask implements Runnable {

    public final ZZIxneRiaQueryDto query;
    public final SearchManager.SearchCallback callback;

    public SearchTask(ZZIxneRiaQueryDto query,
                      SearchManager.SearchCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // makes sure the shared manager instance exists
        SearchManager.getInstance();
        _fetchSearchSync(query, callback);
    }

    private void _fetchSearchSync(ZZIxneRiaQueryDto query,
                                  SearchManager.SearchCallback callback) {

        ApiService api = ApiClient.getService();

        String queryString = query.query;

        // sort takes the form field-order; with sortField "time" and a blank sortOrder it becomes
        // "time-" followed by the DESC order string. A blank sortField leaves it null, so no sort
        // is sent.
        String sort = null;
        if (!CommonUtils.isBlank(query.sortField)) {
            String sortOrder = (CommonUtils.isBlank(query.sortOrder) ? ZZIxneRiaQueryDto.ZZIxneRiaQueryDtoSortOrderEnum.DESC.order : query.sortOrder);
            sort = query.sortField + "-" + sortOrder;
        }

        Integer page = query.getPage();

        String cats = null;
        // Ids are converted to strings and joined with commas, so [3, 17] becomes "3,17"; a null
        // or empty list sends no cats.
        if (query.catIdList != null && query.catIdList.size() > 0) {
            List<String> catIdStrList = new ArrayList<>(query.catIdList.size());
            for (Long catId : query.catIdList) {
                catIdStrList.add(catId.toString());
            }
            cats = CommonUtils.joinList(catIdStrList, ",");
        }

        Map<String, Object> paramQueries = new HashMap<>();
        if (queryString != null) {
            paramQueries.put("q", queryString);
        }
        if (cats != null) {
            paramQueries.put("cats", cats);
        }
        if (sort != null) {
            paramQueries.put("sort", sort);
        }
        if (page != null) {
            paramQueries.put("page", page);
        }

        // Blank text filters are dropped, so an empty string never reaches the server as a
        // parameter.
        if (CommonUtils.isNotBlank(query.keyword)) {
            paramQueries.put("from_author", query.keyword);
        }
        if (CommonUtils.isNotBlank(query.ruleName)) {
            paramQueries.put("from_title", query.ruleName);
        }
        if (CommonUtils.isNotBlank(query.filterValue)) {
            paramQueries.put("from_book", query.filterValue);
        }

        // Numeric filters are sent only when above zero; zero or a negative value is treated as
        // unset and omitted.
        if (query.shopId != null && query.shopId > 0) {
            paramQueries.put("single_tag_id", query.shopId);
        }

        if (query.totalCount != null && query.totalCount > 0) {
            paramQueries.put("range_start", query.totalCount);
        }

        if (query.status != null && query.status > 0) {
            paramQueries.put("range_end", query.status);
        }

        // ids is excludeIdList joined with commas, left out when CommonUtils.isNotEmpty is false.
        if (app.util.CommonUtils.isNotEmpty(query.excludeIdList)) {
            paramQueries.put("ids", CommonUtils.joinList(query.excludeIdList, ","));
        }

        if (query.pageSize != null && query.pageSize > 0) {
            paramQueries.put("page_size", query.pageSize);
        }

        if (CommonUtils.isNotBlank(query.sourceTag)) {
            paramQueries.put("phrase", query.sourceTag);
        }

        // Recomputes sort with the same DESC default. Whenever it writes, the string equals the
        // one built above, so the map holds one sort entry either way.
        String sortField = query.sortField;
        String sortOrder = query.sortOrder;

        if (CommonUtils.isBlank(query.sortOrder)) {
            sortOrder = ZZIxneRiaQueryDto.ZZIxneRiaQueryDtoSortOrderEnum.DESC.order;
        }

        if (CommonUtils.isNotBlank(sortField) && CommonUtils.isNotBlank(sortOrder)) {
            paramQueries.put("sort", sortField + "-" + sortOrder);
        }

        // The request is built before the try, so only execute and the response handling are
        // covered by the catch and finally.
        Call<ApiResult<ZZIxneRiaResponseDto>> callS = api.searchJu(paramQueries);
        try {
            Response<ApiResult<ZZIxneRiaResponseDto>> response = callS.execute();
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().success) {
                    ZZIxneRiaResponseDto ixneRiaResult = response.body().data;
                    if (callback != null && ixneRiaResult != null) {
                        callback.onSuccess(ixneRiaResult.sr_list, ixneRiaResult.sr_has_more, ixneRiaResult.sr_total);
                    }
                    else if (callback != null) {
                        callback.onError(null, response.body().code, "系统错误，请联系管理员，返回数据为空");
                    }
                }
                else if (callback != null) {
                    // An unsuccessful body reports a null status with the server's message, unlike
                    // the null-data case, which passes the body code.
                    callback.onError(null, null, response.body().message);
                }
            }
            else if (callback != null) {
                // This is an HTTP-level failure or a missing body, so the status and message come
                // from the Retrofit response.
                callback.onError(null, response.code(), response.message());
            }
        }
        catch (Exception e) {
            app.util.CommonUtils.reportError(e, "in _fetchSuggestSync");
            if (callback != null) {
                // A thrown exception is reported with no status or message; the Throwable carries
                // the detail.
                callback.onError(e, null, null);
            }
        }
        finally {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
