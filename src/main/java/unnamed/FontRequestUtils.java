/*
 * Describes fonts to fetch and routes font requests to loaders. FontSpec names one font either by
 * a provider URI with collection index, weight, italic flag and variation data, or as a system
 * font named by a "systemfont" URI. FontFetchResult pairs a result code with one or more FontSpec
 * arrays. requestFonts picks a blocking single load or a family load, while queryFontResult and
 * fetchTypeface forward to a provider query and a typeface fetch.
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
import androidx.core.provider.FontRequest;

public class FontRequestUtils {
    public static class FontSpec {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int variationIndex;

        public FontSpec(String authority, String fontName) {
            Uri.Builder uriBuilder = new Uri.Builder();
            Uri systemFontUri = uriBuilder
                .scheme("systemfont")
                .authority(authority)
                .build();
            this.uri = systemFontUri;
            this.ttcIndex = 0;
            this.weight = 400;
            this.italic = false;
            this.variationSettings = fontName;
            this.variationIndex = 0;
        }

        public Uri getUri() {
            return uri;
        }

        public String getVariationSettings() {
            return variationSettings;
        }

        public int getVariationIndex() {
            return variationIndex;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Returns the authority only for system-font specs, so a provider-backed spec gives null
         * even when its URI has an authority.
         */
        public String getAuthority() {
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

        /**
         * Objects.equals lets a URI with no scheme return false instead of throwing.
         */
        public boolean isSystemFont() {
            return Objects.equals(uri.getScheme(), "systemfont");
        }

        /**
         * The URI is stored as ViewChecks.normalizeUri returns it; the other values are kept as
         * given.
         */
        public FontSpec(Uri fontUri, int collectionIndex, int fontWeight, boolean isItalic, String createName, int variationStart) {
            this.uri = ViewChecks.normalizeUri(fontUri);
            this.ttcIndex = collectionIndex;
            this.weight = fontWeight;
            this.italic = isItalic;
            this.variationSettings = createName;
            this.variationIndex = variationStart;
        }
    }

    public static class FontCallback {
        public void onFailed(int reason) {
            throw null;
        }

        public void onTypefaceRetrieved(Typeface typeface) {
            throw null;
        }
    }

    public static class FontFetchResult {
        public final int resultCode;
        public final List<FontSpec[]> fontSpecs;

        @Deprecated
        public FontFetchResult(int resultCode, FontSpec[] specs) {
            this.resultCode = resultCode;
            // Wraps the single array in a one-element list, so hasMultipleSpecs is false and
            // getFirstSpecs returns specs.
            this.fontSpecs = Collections.singletonList(specs);
        }

        public List<FontSpec[]> getFontSpecs() {
            return fontSpecs;
        }

        public int getResultCode() {
            return resultCode;
        }

        public boolean hasMultipleSpecs() {
            return fontSpecs.size() > 1;
        }

        /**
         * Throws IndexOutOfBoundsException when the result was built from an empty list.
         */
        public FontSpec[] getFirstSpecs() {
            return fontSpecs.get(0);
        }

        public static FontFetchResult ofSpec(int resultCode, FontSpec[] specs) {
            return new FontFetchResult(resultCode, specs);
        }

        public static FontFetchResult ofSpecs(int resultCode, List<FontSpec[]> fontSpecs) {
            return new FontFetchResult(resultCode, fontSpecs);
        }

        public FontFetchResult(int resultCode, List<FontSpec[]> fontSpecs) {
            this.resultCode = resultCode;
            this.fontSpecs = fontSpecs;
        }
    }

    /**
     * The caller's callback reaches both loaders wrapped together with an executor derived from
     * handler.
     */
    public static Typeface requestFonts(Context context, List<FontRequest> requests, int paint, boolean isFirstTextPainter, int timeoutMs, Handler handler, FontCallback callback) {
        ExecutorCallback executorCallback = new ExecutorCallback(callback, ExecutorUtils.fromHandler(handler));
        // The blocking path takes exactly one request. With more than one, the call goes to
        // Errors2.fail and then null is returned. With exactly one, it is loaded with timeoutMs.
        // An empty list reaches requests.get(0) and throws.
        if (isFirstTextPainter) {
            if (requests.size() > 1) {
                Errors2.fail("Fallbacks with blocking fetches are not supported for performance reasons");
                return null;
            }
            return FontLoader.loadSingle(context, requests.get(0), executorCallback, paint, timeoutMs);
        } else {
            // The non-blocking path passes every request to loadFamily and does not use timeoutMs.
            return FontLoader.loadFamily(context, requests, paint, null, executorCallback);
        }
    }

    public static FontFetchResult queryFontResult(Context context, CancellationSignal cancellationSignal, FontRequest requests) throws PackageManager.NameNotFoundException {
        return FontProviderClient.queryProvider(context, SingletonLists.asSingletonList(requests), cancellationSignal);
    }

    public static Typeface fetchTypeface(Context context, CancellationSignal cancellationSignal, FontSpec[] specs) {
        return TypefaceFetcher.fetch(context, cancellationSignal, specs, 0);
    }
}
