/*
 * Declares the remote API as Retrofit endpoints, each a form-encoded POST whose call yields an
 * ApiResult wrapping a response DTO. ApiClient.getService creates the proxy with SignInterceptor
 * installed, so the form fields declared here end up inside a signed JSON body. Calls come back
 * unexecuted; callers such as SuggestFetchTask run them with execute().
 */
package api.client;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.cut.dto.ZZCiCutResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatsResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatsResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZHomeDataResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZJuActionResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiMultiDetailResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestResponseDto;
import com.synotra.zucizaoju.manager.settings.ZZConfSettingsResponseDto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Relative paths without a leading slash resolve against the base URL chosen in ApiClient.
 */
public interface ApiService {
  //<editor-fold desc="1. 系统配置">
  @FormUrlEncoded
  @POST("conf/settings")
  Call<ApiResult<ZZConfSettingsResponseDto>> fetchSettings(@Field("platform") String platform);
  //</editor-fold>

  //<editor-fold desc="2. 诗词">
  @FormUrlEncoded
  @POST("ju/search")
  Call<ApiResult<ZZIxneRiaResponseDto>> searchJu(@FieldMap Map<String, Object> queryMap);

  /**
   * Uses the same form field name, from, as fetchCiCats, but asks the ju/cats path.
   */
  @FormUrlEncoded
  @POST("ju/cats")
  Call<ApiResult<JuCatsResponseDto>> fetchJuCats(@Field("from") String from);

  @FormUrlEncoded
  @POST("ju/similar_search")
  Call<ApiResult<ZZIxneRiaResponseDto>> searchSimilarJu(
    @Field("id")Long id,
    @Field("page")Integer page
  );

  @FormUrlEncoded
  @POST("ju/detail")
  Call<ApiResult<ZZLanteBexResponseDto>> fetchLanteBex(@Field("id") Long id);

  /**
   * The Java parameter juId is sent under the form name id; action is passed through unchanged.
   */
  @FormUrlEncoded
  @POST("ju/action")
  Call<ApiResult<ZZJuActionResponseDto>> actOnJu(
    @Field("id") Long juId,
    @Field("action") String action
  );
  //</editor-fold>

  //<editor-fold desc="3. 赐自分组">
  @FormUrlEncoded
  @POST("ci/cats")
  Call<ApiResult<ZZCiCatsResponseDto>> fetchCiCats(@Field("from") String from);
  //</editor-fold>

  //<editor-fold desc="4. 赐字详情">
  @FormUrlEncoded
  @POST("zi/suggest")
  Call<ApiResult<ZZZiSuggestResponseDto>> suggestZi(@Field("q") String q);

  /**
   * Takes the same q field as suggestZi but asks the multi_details path for several zi at once.
   */
  @FormUrlEncoded
  @POST("zi/multi_details")
  Call<ApiResult<ZZZiMultiDetailResponseDto>> fetchZiMultiDetail(@Field("q") String q);
  //</editor-fold>

  //<editor-fold desc="5. 赐词">
  @FormUrlEncoded
  @POST("ci/search")
  Call<ApiResult<ZZCiSearchResponseDto>> searchCi(@FieldMap Map<String, Object> queryMap);

  /**
   * Either id or ci may be null, in which case Retrofit omits that field from the form.
   */
  @FormUrlEncoded
  @POST("ci/detail")
  Call<ApiResult<ZZCiDetailResponseDto>> fetchCiDetail(
    @Field("id") Long id,
    @Field("ci") String ci
  );

  /**
   * SuggestFetchTask executes this call and passes the data's suggest_list to its callback.
   */
  @FormUrlEncoded
  @POST("ci/suggest")
  Call<ApiResult<ZZCiSuggestResponseDto>> suggestCi(@Field("q") String q);

  /**
   * ExtractCiDialog calls this with the text to cut into words.
   */
  @FormUrlEncoded
  @POST("ci/cut")
  Call<ApiResult<ZZCiCutResponseDto>> cutCi(@Field("q") String q);
  //</editor-fold>

  //<editor-fold desc="7. 主页">
  @FormUrlEncoded
  @POST("home/home_data")
  Call<ApiResult<ZZHomeDataResponseDto>> fetchHomeData(@Field("dummy") String dummy);
  //</editor-fold>
}
