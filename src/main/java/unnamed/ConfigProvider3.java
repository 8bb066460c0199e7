/*
 * Builds a new ConfigSnapshot on every invoke from the account and sync settings of the held
 * state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider3 implements Function0 {
    public final InitState app;

    public ConfigProvider3(InitState app2) {
        this.app = app2;
    }

    @Override
    public ConfigSnapshot invoke() {
        // Every field is read again on each call, so later settings changes appear in the next
        // snapshot; the argument order must match the ConfigSnapshot constructor, with the account
        // timeout last.
        return new ConfigSnapshot(app.getConfig().getSettings().getAccount().getHost(), app.getConfig().getSettings().getAccount().getPort(), app.getConfig().getSettings().getAccount().getSecurity(), app.getConfig().getSettings().getAccount().getUsername(), app.getConfig().getSettings().getAccount().getPassword(), app.getConfig().getSettings().getSync().isEnabled(), app.getConfig().getSettings().getSync().getFolder(), app.getConfig().getSettings().getSync().getInterval(), app.getConfig().getSettings().getSync().getRetryCount(), app.getConfig().getSettings().getAccount().getTimeout());
    }

}
