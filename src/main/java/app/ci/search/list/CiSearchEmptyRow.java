/*
 * Observable marker type with no fields or behavior of its own.
 */
package app.ci.search.list;

import androidx.databinding.BaseObservable;

public class CiSearchEmptyRow extends BaseObservable {
}
