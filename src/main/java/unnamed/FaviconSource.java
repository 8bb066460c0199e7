/*
 * Represents a bookmark as an explorer entry that opens in a web view. Executing it launches a
 * WebViewFragment for the bookmark's URL, while resolve reopens a page from its saved content when
 * there is any. The bookmark URL is parsed into a Uri lazily, and buildFaviconUrl derives the
 * site's root favicon address from it.
 */
package unnamed;

import android.net.Uri;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class FaviconSource extends BaseEntry {

    public final Bookmark source;
    public final FeatureKey featureKey;
    /**
     * Parsed only on first getFaviconUri call, without locking; a failed parse yields null instead
     * of an exception.
     */
    public final kotlin.Lazy faviconUri;

    public FaviconSource(Bookmark source) {
        super(DrawableIds.bookmarkIcon, source.getName());
        this.source = source;
        this.featureKey = FeatureKey.EDITOR_EXPLORER_BOOKMARK;
        // SafeSupplier turns any exception thrown while parsing into a null Uri.
        Initializer initializer = () -> setupFavicon(this);
        SafeSupplier safeInitializer = new SafeSupplier(initializer);
        this.faviconUri = LazyFactory.create(LazyThreadSafetyMode.NONE, safeInitializer::invoke);
    }


    public final Bookmark getSource() {
        return this.source;
    }

    @Override
    public FeatureKey createDescriptor() {
        return this.featureKey;
    }

    @Override
    public void execute(ExplorerFragment target, kotlin.jvm.functions.Function1<? super ToolbarItemBase, Unit> onFragmentLaunch) {
        onFragmentLaunch.invoke(new WebViewFragment(this.source.getUrl()));
    }

    @Override
    public ToolbarItemBase resolve(PageState item2) {
        String content = item2.getContent();
        // Null or empty content falls back to the base class's resolution.
        if (content != null && content.length() != 0) {
            return new WebViewFragment(content);
        }
        return super.resolve(item2);
    }

    /**
     * Keeps only scheme, host and port and drops the path, query and fragment. getPort returns -1
     * when no port is given, so a URI with port 8080 gets ":8080" and one without a port gets
     * nothing between host and path. Returns null when the Uri is null.
     */
    public final String buildFaviconUrl() {
        Uri uri = this.getFaviconUri();
        if (uri == null) return null;
        String portSegment = uri.getPort() != -1 ? ":" + uri.getPort() : "";
        return uri.getScheme() + "://" + uri.getHost() + portSegment + "/favicon.ico";
    }

    public final Uri getFaviconUri() {
        return (Uri) this.faviconUri.getValue();
    }

    public static Uri setupFavicon(FaviconSource self) {
        return Uri.parse(self.source.getUrl());
    }
}
