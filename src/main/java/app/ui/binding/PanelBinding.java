/*
 * Base for a panel layout binding that carries one CiSearchHeader variable and otherwise only
 * forwards its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ci.search.list.CiSearchHeader;

/**
 * 主要是给 viewdatabinding 生成的类继承使用的类
 */
public abstract class PanelBinding extends ViewDataBinding {

    public CiSearchHeader panelModel;

    public PanelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
