/*
 * Holds the ImapAccount and EmailComposer dependencies for a Flow2 implementation. init() or the
 * setters must run before either getter. Otherwise the getter calls Objects2.throwUninitialized
 * with the field's name instead of returning the value.
 */
package unnamed;

public abstract class AbstractServiceHolder<P, R>
        implements Flow2<P, R> {

    public ImapAccount auth;
    public EmailComposer storage;

    public final void setAuth(ImapAccount result) {
        auth = result;
    }

    public final void setStorage(EmailComposer result) {
        storage = result;
    }

    /**
     * Sets the storage and the auth dependencies.
     */
    public void init(EmailComposer result, ImapAccount result2) {
        setStorage(result);
        setAuth(result2);
    }

    public final ImapAccount getAuth() {
        ImapAccount current = auth;
        if (current != null) {
            return current;
        }
        Objects2.throwUninitialized("auth");
        // The null return is reached only if throwUninitialized returns normally.
        return null;
    }

    public final EmailComposer getStorage() {
        EmailComposer current = storage;
        if (current != null) {
            return current;
        }
        Objects2.throwUninitialized("storage");
        return null;
    }
}
