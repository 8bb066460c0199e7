/*
 * Entry point for loading fonts. FontEntry describes one font file, either a URI or a system
 * family encoded as a systemfont URI. FontQueryResult pairs arrays of entries with a status code,
 * and TypefaceCallback receives results. fetchFont builds a Typeface from entries, and queryFamily
 * asks a provider for a family's entries. fetchFonts either fetches one request in blocking mode
 * or dispatches a list of requests, delivering results through an executor built from the given
 * Handler.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FontLoader {

    public static class FontEntry {

        public final Uri uri;
        public final String variationSettings;
        public final int resultCode;
        public final int weight;
        public final boolean italic;
        public final int ttcIndex;

        public FontEntry(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int resultCode) {
            // The stored URI is whatever UriValidator.validate returns, so its checks run at
            // construction.
            this.uri = UriValidator.validate(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.resultCode = resultCode;
        }

        public FontEntry(String systemFontFamilyName, String variationSettings) {
            this.uri = new Uri.Builder().scheme("systemfont")
                    .authority(systemFontFamilyName)
                    .build();
            this.ttcIndex = 0;
            this.weight = 400;
            this.italic = false;
            this.variationSettings = variationSettings;
            this.resultCode = 0;
        }

        public boolean isSystemFont() {
            return Objects.equals(uri.getScheme(), "systemfont");
        }

        public Uri getUri() {
            return uri;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getResultCode() {
            return resultCode;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Returns null for non-system entries. For systemfont URIs the authority holds the family
         * name set by the two-argument constructor.
         */
        public String getSystemFontFamilyName() {
            if (isSystemFont()) {
                return uri.getAuthority();
            }
            return null;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }
    }

    public static class FontQueryResult {

        public final List<FontEntry[]> fonts;
        public final int resultCode;

        public FontQueryResult(int statusCode, List<FontEntry[]> fonts) {
            this.resultCode = statusCode;
            // The list reference is stored as given, so later changes made by the caller show
            // through getFonts.
            this.fonts = fonts;
        }

        @Deprecated
        public FontQueryResult(int statusCode, FontEntry[] fonts) {
            this.resultCode = statusCode;
            // Wraps the one array in a one-element list, so hasMultipleFonts returns false and
            // getFirstFonts returns this array.
            this.fonts = Collections.singletonList(fonts);
        }

        public static FontQueryResult create(int statusCode, List<FontEntry[]> fonts) {
            return new FontQueryResult(statusCode, fonts);
        }

        public static FontQueryResult createSingle(int statusCode, FontEntry[] fonts) {
            return new FontQueryResult(statusCode, fonts);
        }

        public List<FontEntry[]> getFonts() {
            return fonts;
        }

        public int getResultCode() {
            return resultCode;
        }

        public boolean hasMultipleFonts() {
            return fonts.size() > 1;
        }

        /**
         * An empty list makes List.get throw IndexOutOfBoundsException here.
         */
        public FontEntry[] getFirstFonts() {
            return fonts.get(0);
        }
    }

    public static class TypefaceCallback {

        public TypefaceCallback() {
        }

        // Subclasses are expected to override this
        public void onTypefaceLoaded(Typeface typeface) {
            throw null;
        }

        // Subclasses are expected to override this
        public void onError(int reason) {
            throw null;
        }
    }

    public static Typeface fetchFont(Context context, CancellationSignal cancellationSignal, FontEntry[] request) {
        // Forwards to FontFetcher.fetchFontSync with a trailing 0 argument and returns its
        // Typeface directly.
        return FontFetcher.fetchFontSync(context, cancellationSignal, request, 0);
    }

    public static FontQueryResult queryFamily(Context context, CancellationSignal cancellationSignal, FontProviderRequest request) throws PackageManager.NameNotFoundException {
        // The provider request is converted before querying. NameNotFoundException from the lookup
        // propagates to the caller.
        return FontQueryer.queryFamilyImpl(context, RequestConverter.toFontRequest(request), cancellationSignal);
    }

    public static Typeface fetchFonts(Context context, List<FontProviderRequest> request, int style, boolean isBlocking, int timeout, Handler handler, TypefaceCallback loaderCallback) {
        // Built before the blocking check so both paths share one dispatcher, which delivers to
        // the caller's callback through an executor bound to the handler.
        FontResultDispatcher callbackExecutor = new FontResultDispatcher(loaderCallback, HandlerExecutors.handlerExecutor(handler));
        if (isBlocking) {
            // Blocking mode takes a single request. With fallbacks, ArgumentChecks.fail runs, and
            // null is returned if it does not throw. An empty list reaches request.get(0) and
            // throws.
            if (request.size() > 1) {
                ArgumentChecks.fail("Fallbacks with blocking fetches are not supported for performance reasons");
                return null;
            }
            return FontBatchFetcher.fetchSingleFont(context, request.get(0), callbackExecutor, style, timeout);
        }
        // Non-blocking path: the timeout argument is not used here, and results reach the callback
        // through the dispatcher.
        return FontBatchFetcher.fetchMultipleFonts(context, request, style, null, callbackExecutor);
    }
}
