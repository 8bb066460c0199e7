/*
 * Holds connection settings for one account and the DavResourceSource built from them. Preferences
 * and the error mapper are created lazily on first access, each pointing back at this holder. The
 * binding is set from a LoginRequest passed to onValueChanged, or from stored preferences in
 * setup, and clearState sets it back to null. getDelegate hands out whatever binding is current,
 * which may be null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public class EditableSettingsHolder extends AuthAwareError {
    public final Lazy prefsLazy;
    public final Lazy configLazy;
    /**
     * volatile, so a binding replaced on one thread is seen by a thread calling getDelegate.
     */
    public volatile DavResourceSource binding;
    public static final Companion companion = new Companion(null);

    public EditableSettingsHolder(String id) {
        id.getClass();
        super(id);
        // Lazy creation keeps these lambdas, which use this, from running before construction
        // finishes.
        this.prefsLazy = LazyKt.lazy(() -> createPrefs(this));
        this.configLazy = LazyKt.lazy(() -> createConfig(this));
    }

    public EditableSettingsHolder(String id, int defaultMask, DefaultConstructorMarker marker) {
        // If bit 0 of defaultMask is set, the passed id is ignored and an empty id is used; with a
        // mask of 0 the id is kept.
        this((defaultMask & 1) != 0 ? "" : id);
    }

    public static SardineErrorMapper createConfig(final EditableSettingsHolder holder) {
        SardineErrorMapper mapper = new SardineErrorMapper();
        mapper.setOwner(holder);
        return mapper;
    }

    public static ConnectionSettings createPrefs(final EditableSettingsHolder holder) {
        var settings = new ConnectionSettings();
        settings.accountPref(holder.authHandler());
        return settings;
    }

    @Override
    public void clearState() {
        this.binding = null;
        super.clearState();
    }

    @Override
    public void onValueChanged(Object input) {
        // Inputs other than a LoginRequest are ignored and leave the binding untouched. The four
        // values are saved to preferences before the new binding is built from the request.
        var request = input instanceof LoginRequest ? (LoginRequest)input : null;
        if (request != null) {
            this.getPrefs().setServer(request.getServer());
            this.getPrefs().setAccount(request.getAccount());
            this.getPrefs().setPassword(request.getPassword());
            this.getPrefs().setDir(request.getDir());
            this.binding = new DavResourceSource(this, request);
        }
    }

    public ConnectionSettings getPrefs() {
        return (ConnectionSettings)this.prefsLazy.getValue();
    }

    @Override
    public SardineErrorMapper getAuthHandler() {
        return (SardineErrorMapper)this.configLazy.getValue();
    }

    @Override
    public ItemFilter getDelegate() {
        return this.binding;
    }

    @Override
    public void setup(final SettingsScreen.PrefFactory builder) {
        builder.getClass();
        // The base setup runs first. A binding is rebuilt from stored values only when server,
        // account, password and directory are all non-empty; otherwise any existing binding is
        // kept.
        super.setup(builder);
        String server = getPrefs().getServer2();
        String account = getPrefs().getAccount3();
        String password = getPrefs().getPassword3();
        String dir = getPrefs().getDir3();
        if (server == null || server.length() == 0) {
            return;
        }

        if (account == null || account.length() == 0) {
            return;
        }

        if (password == null || password.length() == 0) {
            return;
        }

        if (dir == null || dir.length() == 0) {
            return;
        }

        var request = new LoginRequest(server, account, password, dir);
        this.binding = new DavResourceSource(this, request);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
