package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;

import coil3.Image;
import coil3.Image_androidKt;
import coil3.request.Disposable;
import coil3.target.Target;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.AsyncDrawableScheduler;
import io.noties.markwon.image.DrawableUtils;
import io.noties.markwon.image.ImageSpanFactory;
import io.noties.markwon.image.destination.ImageDestinationProcessorRelativeToAbsolute;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The markdown images plugin: every image of a rendered document is loaded through the given
 * request (its bitmap options and error drawable), and a relative destination is read against the
 * folder of the document's file.
 */
public final class BitmapMarkupRenderer extends AbstractMarkwonPlugin {
    public final Resources resources;
    public final ImageRequestFactory request;
    public final ImageSource source;
    public final Map<AsyncDrawable, Disposable> pending = new HashMap<>();

    public BitmapMarkupRenderer(Context context, ImageRequestFactory request, ImageSource source) {
        this.resources = context.getResources();
        this.request = request;
        this.source = source;
    }

    public static BitmapMarkupRenderer create(Context context, ImageRequestFactory request, ImageSource source) {
        return new BitmapMarkupRenderer(context, request, source);
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.setFactory(org.commonmark.node.Image.class, new ImageSpanFactory());
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        builder.asyncDrawableLoader(new Loader());
        if (source instanceof ImageSource.FileSource) {
            File folder = ((ImageSource.FileSource) source).getFile().getAbsoluteFile().getParentFile();
            if (folder != null) {
                builder.imageDestinationProcessor(ImageDestinationProcessorRelativeToAbsolute.create(Uri.fromFile(folder) + "/"));
            }
        }
    }

    @Override
    public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
        AsyncDrawableScheduler.unschedule(textView);
    }

    @Override
    public void afterSetText(@NonNull TextView textView) {
        AsyncDrawableScheduler.schedule(textView);
    }

    /**
     * A result reaches its drawable only while the drawable's request is still pending: a cancelled
     * one is dropped. The error drawable of the request stands in for an image that failed.
     */
    public final class Loader extends AsyncDrawableLoader {
        @Override
        public void load(@NonNull AsyncDrawable drawable) {
            Target target = new Target() {
                @Override
                public void onSuccess(Image result) {
                    deliver(drawable, result);
                }

                @Override
                public void onError(Image error) {
                    deliver(drawable, error);
                }
            };
            synchronized (pending) {
                pending.put(drawable, null);
            }
            CoilImageRequester requester = request.fromString(drawable.getDestination());
            Disposable disposable = request.getCacheStore().enqueue(requester.getRequestBuilder().target(target).build());
            synchronized (pending) {
                // A result from the memory cache may already have come and gone.
                if (pending.containsKey(drawable)) {
                    pending.put(drawable, disposable);
                }
            }
        }

        public void deliver(AsyncDrawable drawable, Image image) {
            synchronized (pending) {
                if (!pending.containsKey(drawable)) {
                    return;
                }
                pending.remove(drawable);
            }
            if (image != null && drawable.isAttached()) {
                Drawable result = Image_androidKt.asDrawable(image, resources);
                DrawableUtils.applyIntrinsicBoundsIfEmpty(result);
                drawable.setResult(result);
            }
        }

        @Override
        public void cancel(@NonNull AsyncDrawable drawable) {
            Disposable disposable;
            synchronized (pending) {
                disposable = pending.remove(drawable);
            }
            if (disposable != null) {
                disposable.dispose();
            }
        }

        @Override
        public Drawable placeholder(@NonNull AsyncDrawable drawable) {
            return null;
        }
    }
}
