/*
 * Loads an image from an Android resource described by a NativeAdMeta. The icon URL supplies the
 * package name and the last path segment supplies the numeric resource id. That package's
 * Resources resolve the id to a TypedValue, and its string, passed through UrlResolver, is used as
 * the MIME type that picks the branch. For "text/xml" the resource is loaded as a Drawable, and
 * vector drawables are rasterized to a bitmap at the requested size; anything else is opened as a
 * raw stream and wrapped as a source. The nested factory creates a fetcher only when the model's
 * description is "android.resource" and returns null otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.KotlinNothingValueException;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class AndroidResourceFetcher implements SuspendingSource {

    public final NativeAdMeta model;
    public final ImageOptions contextSource;

    public AndroidResourceFetcher(NativeAdMeta model, ImageOptions contextSource) {
        this.model = model;
        this.contextSource = contextSource;
    }

    /**
     * Declared to return Void but always throws, so each caller follows it with a
     * KotlinNothingValueException throw only to satisfy the compiler's flow analysis.
     */
    public final Void throwInvalidUri(NativeAdMeta model) {
        throw new IllegalStateException("Invalid android.resource URI: " + model);
    }

    @Override
    public Object await(Continuation<? super Fetchable> continuation) {
        try {
            String packageName = this.model.getIconUrl();
            if (packageName == null) {
                throwInvalidUri(this.model);
                throw new KotlinNothingValueException();
            } else {
                // A blank package name is set to null so that it fails the same check as a missing
                // one.
                if (StringsKt.isBlank(packageName)) {
                    packageName = null;
                }

                if (packageName == null) {
                    throwInvalidUri(this.model);
                    throw new KotlinNothingValueException();
                } else {
                    // The id must be the last path segment and must parse as an integer; a path
                    // ending in "/42" yields 42, while one ending in "/icon" or with no segments
                    // leads to the invalid-URI exception.
                    String lastSegment = CollectionUtils4.lastOrNull(UriHelper.getPathSegments(this.model));
                    Integer parsedId = null;
                    if (lastSegment != null) {
                        parsedId = NumericParser.toIntOrNull(lastSegment);
                    }

                    if (parsedId == null) {
                        throwInvalidUri(this.model);
                        throw new KotlinNothingValueException();
                    } else {
                        int resId = parsedId;
                        Context context = this.contextSource.getContext();
                        Resources resources;
                        // The app's own package uses the context's Resources directly; any other
                        // package is looked up through PackageManager, which throws
                        // NameNotFoundException when that package is not installed.
                        if (KotlinStubsKt.objectsEqual(packageName, context.getPackageName())) {
                            resources = context.getResources();
                        } else {
                            resources = context.getPackageManager().getResourcesForApplication(packageName);
                        }

                        TypedValue value = new TypedValue();
                        // Passing true resolves resource references, so the value describes the
                        // final resource rather than an alias.
                        resources.getValue(resId, value, true);
                        String mimeType = UrlResolver.INSTANCE.resolveUrl(value.string.toString());
                        if (KotlinStubsKt.objectsEqual(mimeType, "text/xml")) {
                            Drawable drawable;
                            // Drawables from the app's own package load through the context;
                            // drawables from another package load from that package's Resources.
                            if (KotlinStubsKt.objectsEqual(packageName, context.getPackageName())) {
                                drawable = ResourceUtils.loadDrawableFromContext(context, resId);
                            } else {
                                drawable = ResourceUtils.loadDrawableFromXml(context, resources, resId);
                            }

                            boolean isVector = BitmapUtils.isVectorDrawable(drawable);
                            if (isVector) {
                                // Vector drawables are rasterized to a bitmap of the requested size
                                Bitmap bitmap = DrawableBitmapConverter.instance.convert(drawable,
                                        ImageLoaderOptions.readBitmapConfigFlag(this.contextSource),
                                        this.contextSource.getSize(), this.contextSource.getScale(),
                                        CoilTransformations.readSize(this.contextSource),
                                        this.contextSource.getPrecision() == SizePrecision.INEXACT);
                                // The rasterized bitmap is wrapped with the app's own Resources
                                // even when the drawable came from another package.
                                Resources appResources = context.getResources();
                                drawable = new BitmapDrawable(appResources, bitmap);
                            }

                            // isVector is passed along with the image, and the result reports
                            // DataSource2.DISK, as the raw branch does.
                            return new DrawableFetchResult(ImageUtils.toImage(drawable), isVector, DataSource2.DISK);
                        } else {
                            // openRawResource fills rawValue, and its density is stored in the
                            // LabeledRange together with the package name and resource id.
                            TypedValue rawValue = new TypedValue();
                            return new SourceFetchResult(SourceFactory3.createFromArchive(
                                    Sources.buffer(Sources.sourceStream(resources.openRawResource(resId, rawValue))),
                                    this.contextSource.getFileSystem(),
                                    new LabeledRange(packageName, resId, rawValue.density)),
                                    mimeType, DataSource2.DISK);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Every failure, including checked exceptions such as NameNotFoundException, is
            // rethrown unchanged without being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as it is; the
     * RuntimeException return type only lets callers write "throw rethrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AndroidResourceFactory implements SuspendingSource.Factory<NativeAdMeta> {
        @Override
        public SuspendingSource create(NativeAdMeta model, ImageOptions options,
                                       ComponentProvider components) {
            return isAndroidResource(model) ? new AndroidResourceFetcher(model, options) : null;
        }

        private boolean isAndroidResource(NativeAdMeta model) {
            return KotlinStubsKt.objectsEqual(model.getDescription(), "android.resource");
        }
    }
}
