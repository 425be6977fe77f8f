package app.ci.search.list;

import androidx.databinding.BaseObservable;

/**
 * 搜词结果列表项格式
 */
public class CiSearchRow extends BaseObservable {
}
