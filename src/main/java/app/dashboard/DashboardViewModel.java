package app.dashboard;

import d.o.n;
import d.o.t;

/**
 * Sets a fixed text when it is constructed and has no other behaviour.
 */
@Deprecated
public class DashboardViewModel extends t {

    public n<String> text;

    public DashboardViewModel() {
        this.text = new n<>();
        this.text.h("This is dashboard fragment");
    }
}
