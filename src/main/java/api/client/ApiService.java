package api.client;

import com.synotra.common.manager.ApiResult;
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

import l.i0.o;

/**
 * This interface and every interface it extends must stay non-generic, or ApiClient's constructor
 * throws. The fetch tasks read success and data from each ApiResult.
 */
public interface ApiService {
  //<editor-fold desc="1. 系统配置">
  @l.i0.e_2
  @o("conf/settings")
  l.d_2<ApiResult<ZZConfSettingsResponseDto>> fetchSettings(@l.i0.c_2("platform") String platform);
  //</editor-fold>

  //<editor-fold desc="2. 诗词">
  @l.i0.e_2
  @o("ju/search")
  l.d_2<ApiResult<ZZIxneRiaResponseDto>> searchJu(@l.i0.d_2 Map<String, Object> queryMap);

  /**
   * CatGroupFetchTask calls the ci counterpart fetchCiCats, not this method.
   */
  @l.i0.e_2
  @o("ju/cats")
  l.d_2<ApiResult<JuCatsResponseDto>> fetchJuCats(@l.i0.c_2("from") String from);

  /**
   * Both parameters are boxed, so callers may pass null.
   */
  @l.i0.e_2
  @o("ju/similar_search")
  l.d_2<ApiResult<ZZIxneRiaResponseDto>> searchSimilarJu(
    @l.i0.c_2("id")Long id,
    @l.i0.c_2("page")Integer page
  );

  @l.i0.e_2
  @o("ju/detail")
  l.d_2<ApiResult<ZZLanteBexResponseDto>> fetchLanteBex(@l.i0.c_2("id") Long id);

  /**
   * The Java name juId differs from the string "id" given to the annotation.
   */
  @l.i0.e_2
  @o("ju/action")
  l.d_2<ApiResult<ZZJuActionResponseDto>> actOnJu(
    @l.i0.c_2("id") Long juId,
    @l.i0.c_2("action") String action
  );
  //</editor-fold>

  //<editor-fold desc="3. 赐自分组">
  @l.i0.e_2
  @o("ci/cats")
  l.d_2<ApiResult<ZZCiCatsResponseDto>> fetchCiCats(@l.i0.c_2("from") String from);
  //</editor-fold>

  //<editor-fold desc="4. 赐字详情">
  @l.i0.e_2
  @o("zi/suggest")
  l.d_2<ApiResult<ZZZiSuggestResponseDto>> suggestZi(@l.i0.c_2("q") String q);

  /**
   * Takes the same "q" name as suggestZi.
   */
  @l.i0.e_2
  @o("zi/multi_details")
  l.d_2<ApiResult<ZZZiMultiDetailResponseDto>> fetchZiMultiDetail(@l.i0.c_2("q") String q);
  //</editor-fold>

  //<editor-fold desc="5. 赐词">
  @l.i0.e_2
  @o("ci/search")
  l.d_2<ApiResult<ZZCiSearchResponseDto>> searchCi(@l.i0.d_2 Map<String, Object> queryMap);

  /**
   * The id and the ci text are both passed, and either may be null.
   */
  @l.i0.e_2
  @o("ci/detail")
  l.d_2<ApiResult<ZZCiDetailResponseDto>> fetchCiDetail(
    @l.i0.c_2("id") Long id,
    @l.i0.c_2("ci") String ci
  );

  /**
   * SuggestFetchTask calls this with its query.
   */
  @l.i0.e_2
  @o("ci/suggest")
  l.d_2<ApiResult<ZZCiSuggestResponseDto>> suggestCi(@l.i0.c_2("q") String q);
  //</editor-fold>

  //<editor-fold desc="7. 主页">
  @l.i0.e_2
  @o("home/home_data")
  l.d_2<ApiResult<ZZHomeDataResponseDto>> fetchHomeData(@l.i0.c_2("dummy") String dummy);
  //</editor-fold>
}
