// Stand-in for the mapper of me.tatarka.bindingcollectionadapter2.viewpager2 (databinding runtime AAR, not available here).
package me.tatarka.bindingcollectionadapter2.viewpager2;

/** That library has no layouts, so this mapper knows none, like the adapters library's. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
