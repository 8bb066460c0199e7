/*
 * Static Android helpers that load drawables, find the Lifecycle behind a Context, and size memory
 * use from ActivityManager data. The drawable loaders report a null result through
 * Intrinsics.throwIllegalState with the id. The two memory helpers fall back to fixed defaults if
 * the service lookup or any call on it throws.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class ResourceUtils {
    public static final Drawable getThemedDrawable(Resources resources, int id, Resources.Theme theme) {
        Drawable drawable = DrawableLoader.loadDrawable(resources, id, theme);
        if (drawable != null) {
            return drawable;
        }
        // The message carries the id, so a bad resource reference can be traced.
        Intrinsics.throwIllegalState("Invalid resource ID: ", id);
        return null;
    }

    // Unwraps ContextWrapper layers until a context that owns a lifecycle is found.
    public static final Lifecycle findLifecycle(Context context) {
        // The cast to ContextWrapper runs only after the check below passes. A plain Context that
        // is not a LifecycleOwner ends the search with null.
        for (; !(context instanceof LifecycleOwner); context = ((ContextWrapper) context).getBaseContext()) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
        }
        return ((LifecycleOwner) context).getLifecycle();
    }

    public static final double getMemoryCacheFraction(Context context) {
        // Default 0.2, lowered to 0.15 when the system reports a low-RAM device. An exception from
        // the lookup or the cast keeps 0.2.
        double fraction = 0.2;
        try {
            Object systemService = ContextHelper.getSystemService(context, ActivityManager.class);
            if (((ActivityManager) systemService).isLowRamDevice()) {
                fraction = 0.15;
            }
        } catch (Exception e) {
            // keep the default fraction
        }
        return fraction;
    }

    /**
     * Scans only as far as the first start tag to check that the XML has an element. The parser is
     * closed in finally even if next throws. The drawable is then loaded by id with the context's
     * theme.
     */
    public static final Drawable getXmlDrawable(Context context, Resources resources, int id) throws IOException,
            XmlPullParserException {
        XmlResourceParser xml = resources.getXml(id);
        int next;
        try {
            for (next = xml.next(); next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT;
                    next = xml.next()) {}
        } finally {
            xml.close();
        }
        // Reaching END_DOCUMENT first means the resource has no element, and that case is reported
        // as XmlPullParserException.
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found.");
        }
        return getThemedDrawable(resources, id, context.getTheme());
    }

    public static final Context applicationContext(Context context) {
        return context.getApplicationContext();
    }

    public static final long getMemoryClassBytes(Context context) {
        // Used when the service lookup throws.
        int memoryClass = 256;
        try {
            Object systemService = ContextHelper.getSystemService(context, ActivityManager.class);
            ActivityManager manager = (ActivityManager) systemService;
            // 0x100000 is the large-heap application flag
            memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                    : manager.getMemoryClass();
        } catch (Exception e) {
            // keep the default memory class
        }
        // The memory class is in megabytes, and shifting left by 20 multiplies by 1,048,576, so
        // 256 becomes 268,435,456 bytes. The cast binds before the shift, so the shift is done in
        // long and cannot overflow int.
        return (long) memoryClass << 20;
    }

    /**
     * Same null check as getThemedDrawable, but the lookup goes through ResourceCompat with the
     * context.
     */
    public static final Drawable getDrawable(Context context, int id) {
        Drawable drawable = ResourceCompat.getDrawable(context, id);
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwIllegalState("Invalid resource ID: ", id);
        return null;
    }
}
