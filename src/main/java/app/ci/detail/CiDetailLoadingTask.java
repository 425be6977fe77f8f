package app.ci.detail;

public class CiDetailLoadingTask implements Runnable
{
    public final CiDetailLinkCallback link;

    public CiDetailLoadingTask(CiDetailLinkCallback link)
    {
        this.link = link;
    }

    @Override
    public void run()
    {
        // Only switches the favourite flag on (setLoading(true) writes favorite); this task never
        // clears it.
        link.activity.presenter.setLoading(true);
    }
}
