/*
 * Base use case that holds a Storage and an Auth, injected together through setup or one at a time
 * through the setters. getStorage and getAuth each report a lateinit error named after the field
 * while that field is still null, so injection must come before either getter is used.
 */
package unnamed;

public abstract class AuthenticatedStorageTask<P, R> implements UseCase<P, R> {
    public Storage storage;
    public Auth auth;

    public final void setAuth(Auth auth) {
        this.auth = auth;
    }

    public final void setStorage(Storage storage) {
        this.storage = storage;
    }

    public void setup(Storage storage, Auth auth) {
        setStorage(storage);
        setAuth(auth);
    }

    public final Auth getAuth() {
        Auth auth = this.auth;
        if (auth != null) {
            return auth;
        }
        KotlinStubsKt.throwLateinitNotInitialized("auth");
        return null;
    }

    public final Storage getStorage() {
        Storage storage = this.storage;
        if (storage != null) {
            return storage;
        }
        KotlinStubsKt.throwLateinitNotInitialized("storage");
        return null;
    }
}
