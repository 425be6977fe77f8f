/*
 * Base for a footer layout binding that holds a DetailPageViewModel and a DescCardGroup variable.
 * It leaves both setters abstract, so the subclass decides how setting each one triggers a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.DescCardGroup;
import app.zi.detail.items.DetailPageViewModel;

/**
 * 主要是给 viewdatabinding 生成的类继承使用的类
 */
public abstract class FooterBinding extends ViewDataBinding {
    public DetailPageViewModel footerModel;
    public DescCardGroup footerItemModel;

    public FooterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFooterItemModel(DescCardGroup model);

    public abstract void setFooterModel(DetailPageViewModel model);
}
