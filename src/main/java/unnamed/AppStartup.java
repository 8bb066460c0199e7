package unnamed;

public final class AppStartup extends ActionContext {
    public AppStartup() {
    }
}
