/*
 * Abstract binding for a category group that holds an icon and a nested RecyclerView, both passed
 * in by the subclass constructor, plus a CatSubGroupItem view model left for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catgroup.CatSubGroupItem;

public abstract class JuCatGroupBinding extends ViewDataBinding
{
    public CatSubGroupItem viewModel;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    
    public JuCatGroupBinding(Object component, View rootView,int binderIndex,RecyclerView recyclerView,ImageView imageView){
        super(component, rootView, binderIndex);
        this.recyclerView=recyclerView;
        this.icon = imageView;
    }
    
}
