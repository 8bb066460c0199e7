/*
 * Keeps the Dropbox sign-in state for one provider. A DropboxAuthResult arrives through
 * onStateChanged, and its fields are copied into a lazily created CloudAuthStore. tailRec rebuilds
 * an equivalent result from that store, but only when an access token and a folder path are both
 * present. The store, the DropboxErrorMapper and the DropboxClientBuilder are each created on
 * first access through their Lazy fields. startAuth passes the app key, the builder and the
 * companion's scopes to an external entry point. restoreFromError writes the current directory
 * path into the outgoing Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import core.kit.CoreApp;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;

public class DropboxAuthFlow extends AuthAwareError {
    public static final Companion companion = new Companion(null);
    /**
     * Volatile so that a result set on one thread is visible to readers of getCurrentState on
     * another; null means no signed-in result.
     */
    public volatile DropboxAuthResult authResult;
    public final String appKey;
    public final Lazy clientConfig;
    public final Lazy sessionStore;
    public final Lazy clientBuilder;

    public DropboxAuthFlow(String appKey, String tag) {
        super(tag);
        this.appKey = appKey;
        // The first two factories capture this, so the store gets this flow's provider id and the
        // mapper gets a reference back to the flow; neither runs until its getter is first called.
        clientConfig = LazyKt.lazy(() -> createClientConfig(this));
        sessionStore = LazyKt.lazy(() -> createSessionStore(this));
        // Does not depend on the instance, so it uses the static factory directly.
        clientBuilder = LazyKt.lazy(DropboxAuthFlow::createClientBuilder);
    }

    public static DropboxClientBuilder createClientBuilder() {
        // Built from the client identifier of the running CoreApp instance, so CoreApp must be
        // available before the builder is first requested.
        return DropboxClientBuilder.newBuilder(AppIdentity.clientIdentifier(CoreApp.Companion.getInstance())).build();
    }

    public static CloudAuthStore createClientConfig(DropboxAuthFlow flow) {
        CloudAuthStore store = new CloudAuthStore();
        store.setProviderId(flow.getProviderId());
        return store;
    }

    public static DropboxErrorMapper createSessionStore(DropboxAuthFlow flow) {
        DropboxErrorMapper mapper = new DropboxErrorMapper();
        mapper.setFlow(flow);
        return mapper;
    }

    public final DropboxClientBuilder getClientBuilder() {
        return (DropboxClientBuilder) clientBuilder.getValue();
    }

    @Override
    public Class<? extends BaseAuthFragment> getCallbackClass() {
        return DropboxAuthFragment.class;
    }

    /**
     * Drops the in-memory result before the superclass clears its own state; this override leaves
     * the store's fields as they are.
     */
    @Override
    public void clearState() {
        this.authResult = null;
        super.clearState();
    }

    @Override
    public void onStateChanged(Object state) {
        DropboxAuthResult result;
        // Any other state type, and null, is ignored, leaving both the store and authResult
        // unchanged.
        if (state instanceof DropboxAuthResult) {
            result = (DropboxAuthResult) state;
        } else {
            result = null;
        }
        if (result == null) {
            return;
        }
        DropboxAuth auth = result.getAuth();
        getClientConfig().setAccessToken(auth.getAccessToken());
        getClientConfig().setRefreshToken(auth.getRefreshToken());
        CloudAuthStore store = getClientConfig();
        Long expiresAt = auth.getExpiresAt();
        // A missing expiry is stored as 0; tailRec turns any value of 0 or below back into null,
        // so a null expiry survives a store round trip.
        store.setExpiresAt(expiresAt != null ? expiresAt.longValue() : 0L);
        getClientConfig().setEmail(auth.getEmail());
        getClientConfig().setDirPath(auth.getDirPath());
        getClientConfig().setFolderPath(auth.getFolderPath());
        getClientConfig().setFolderId(auth.getFolderId());
        // Assigned after the store has been written, so a thread that reads this volatile field
        // also sees the store updates made before it.
        this.authResult = result;
    }

    public final void startAuth(Context context) {
        // The scopes come from Companion.getScopes, and the builder is created here on first use
        // if needed.
        com.dropbox.core.android.for_.for__4.case__3(context, appKey, getClientBuilder(), companion.getScopes());
    }

    @Override
    public void restoreFromError(Throwable error, Bundle outState) {
        super.restoreFromError(error, outState);
        DropboxAuthResult result = this.authResult;
        DropboxAuth auth;
        String dirPath;
        // A missing result or auth leaves dirPath null, and then nothing is written to the Bundle.
        if (result != null && (auth = result.getAuth()) != null) {
            dirPath = auth.getDirPath();
        } else {
            dirPath = null;
        }

        if (dirPath != null) {
            DropboxAuthFragment.companion.saveDirPath(outState, dirPath);
        }
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public CloudAuthStore getClientConfig() {
        return (CloudAuthStore) clientConfig.getValue();
    }

    @Override
    public DropboxErrorMapper getAuthHandler() {
        return (DropboxErrorMapper) this.sessionStore.getValue();
    }

    @Override
    public ItemFilter getCurrentState() {
        return this.authResult;
    }

    @Override
    public void tailRec(BasePreference.PrefFactory pref) {
        super.tailRec(pref);
        String accessToken = getClientConfig().getAccessToken();
        String folderPath = getClientConfig().getFolderPath();
        // A null or empty access token, or a null folder path, leaves authResult untouched, so a
        // half-filled store never produces a result.
        if (accessToken != null && accessToken.length() != 0) {
            if (folderPath == null) {
                return;
            }
            String refreshToken = getClientConfig().getRefreshToken();
            Long expiresAt = getClientConfig().getExpiresAt();
            // Reverses the 0 written in onStateChanged: for example, a stored 0 becomes null, and
            // a stored 1700 stays 1700.
            Long validExpiresAt = expiresAt.longValue() <= 0L ? null : expiresAt;
            String email = getClientConfig().getEmail();
            String dirPath = getClientConfig().getDirPath();
            String folderId = getClientConfig().getFolderId();
            // A missing folder id is stored in the rebuilt auth as an empty string.
            String storedFolderId = folderId == null ? "" : folderId;
            DropboxAuth auth = new DropboxAuth(accessToken, refreshToken, validExpiresAt, email, dirPath, folderPath, storedFolderId);
            this.authResult = new DropboxAuthResult(this, auth, null, 4, null);
        }
    }

    public DropboxAuthFlow(String appKey, String tag, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask selects the default tag; for example, mask 2 gives the tag "dropbox"
        // whatever tag is passed.
        this(appKey, (mask & 2) != 0 ? "dropbox" : tag);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<String> getScopes() {
            // These are the permissions requested when startAuth begins the sign-in.
            return ListFactory.listOf(new String[]{"files.content.read", "files.content.write", "files.metadata.read", "files.metadata.write", "account_info.read"});
        }

        public Companion() {
        }
    }
}
