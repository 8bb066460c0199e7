/*
 * Keeps a document-folder session across auth changes and restarts, storing the granted folder URI
 * and sub-folder name in a UriPermissionSettings model built by createModel. onStateChanged and
 * setup2 both build a DocumentFileSource from a DocumentDirAuth, with setup2 reading back what
 * onStateChanged saved; openUri is the fallback when the stored URI does not resolve to a
 * StorageRoot. The volatile session field is the shared state: clearState empties it, getDelegate
 * exposes it, and restoreFromError reads its auth to save the folder name into the outgoing
 * bundle.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DocumentSession extends AuthAwareError {
    public static final Companion Companion = new Companion(null);
    public final LazyValue lazyModel = LazyFactory.create(() -> createModel(this));
    public volatile DocumentFileSource session;

    public DocumentSession(String name) {
        super(name);
    }

    @Override
    @NotNull
    public Class<DocumentLoginFragment> getCallbackClass() {
        return DocumentLoginFragment.class;
    }

    @Override
    public void clearState() {
        this.session = null;
        super.clearState();
    }

    @Override
    public void onStateChanged(Object state) {
        if (state instanceof DocumentDirAuth) {
            DocumentDirAuth authState = (DocumentDirAuth) state;
            // An existing session is cleared, base state included, before the new folder is stored
            // and a fresh session built.
            if (this.session != null) {
                clearState();
            }

            String uri = authState.getGrantedDir().getDirName().getUri().toString();
            String subDirName = authState.getDirName();
            this.getModel().setUriPermission(uri);
            this.getModel().setSubDirName(subDirName);
            this.session = new DocumentFileSource(this, authState);
        }
    }

    @NotNull
    public UriPermissionSettings getModel() {
        return (UriPermissionSettings)this.lazyModel.getValue();
    }

    public final void openUri(final String uriString, final String subDirName) {
        Uri uri;
        try {
            uri = Uri.parse(uriString);
        } catch (final Exception e) {
            return;
        }

        final UriDocument source = new UriDocument(uri, subDirName);
        this.session = new DocumentFileSource(this, source);
    }

    @Override
    public void restoreFromError(@NotNull Throwable e, @NotNull Bundle outState) {
        super.restoreFromError(e, outState);
        DocumentFileSource current = this.session;
        Auth2 auth;
        String dirName;
        // dirName stays null when there is no session or it has no auth, and then nothing is
        // written to outState.
        if (current != null && (auth = current.getAuth()) != null) {
            dirName = auth.getDirName();
        } else {
            dirName = null;
        }
        if (dirName != null) {
            DocumentLoginFragment.COMPANION.saveDirName(outState, dirName);
        }
    }

    @Override
    @Nullable
    public DocumentFileSource getDelegate() {
        return this.session;
    }

    @Override
    public void setup2(@NotNull SettingsBase.PrefFactory prefs) {
        super.setup2(prefs);
        final UriPermissionSettings model = this.getModel();
        String dir = model.getUriPermission2();
        final StorageRoot root = StorageRoot.Companion.fromUri(dir);
        final String subDirName = model.getSubDirName2();
        final DocumentDirAuth authState = root != null ? new DocumentDirAuth(root, subDirName) : null;
        // A stored URI that is not a StorageRoot is still opened directly; an empty or missing one
        // leaves session untouched.
        if (authState == null) {
            if(! (dir == null || dir.length() == 0)){
                this.openUri(dir, subDirName);
            }
        } else {
            this.session = new DocumentFileSource(this, authState);
        }
    }

    public static UriPermissionSettings createModel(DocumentSession session) {
        UriPermissionSettings settings = new UriPermissionSettings();
        settings.init(session.getCallbackClassNoOp());
        return settings;
    }

    public DocumentSession(String name, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces name with "document".
        this((mask & 1) != 0 ? "document" : name);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
