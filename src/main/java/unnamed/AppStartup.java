package unnamed;

public final class AppStartup extends RequestChain {
    public AppStartup() {
        RequestChain.attachDefault(this, new ContentTabsFragment(), null, 2, null);
    }
}
