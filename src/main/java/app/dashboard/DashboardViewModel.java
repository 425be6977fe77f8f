/*
 * Holds one observable text value, set once in the constructor to a fixed placeholder string.
 */
package app.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

@Deprecated
public class DashboardViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public DashboardViewModel() {
        this.text = new MutableLiveData<>();
        this.text.setValue("This is dashboard fragment");
    }
}
