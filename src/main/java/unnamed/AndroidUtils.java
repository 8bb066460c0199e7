/*
 * Static Android helpers that load drawables by resource id, walk a context's wrapper chain to a
 * lifecycle owner, and read memory figures from the activity manager with fixed fallbacks. The XML
 * loader only checks that the resource has a root element before handing the id to the drawable
 * loader.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AndroidUtils {

    public static final Drawable loadDrawable(Resources resources, int id, Resources.Theme theme) {
        // When the helper yields null, the id goes to StateErrorsKt.fail; null is returned only if
        // that call returns.
        Drawable drawable = ResourcesHelper.getDrawable(resources, id, theme);
        if (drawable != null) {
            return drawable;
        } else {
            StateErrorsKt.fail("Invalid resource ID: ", id);
            return null;
        }
    }

    public static final androidx.lifecycle.Lifecycle findLifecycle(Context context) {
        Context ctx = context;
        // Unwraps ContextWrapper layers one at a time until one is a LifecycleProvider; reaching a
        // non-wrapper, including a null base context, ends the walk with null.
        for (; !(ctx instanceof LifecycleProvider); ctx = ((ContextWrapper) ctx).getBaseContext()) {
            if (!(ctx instanceof ContextWrapper)) {
                return null;
            }
        }

        return ((LifecycleProvider) ctx).getLifecycle();
    }

    public static final double getLowMemoryRatio(Context context) {
        double ratio = 0.2;
        // Any failure during the lookup or the cast leaves the 0.2 default; only a low-RAM device
        // gets 0.15.
        try {
            Object service = ServiceLookup.getService(context, ActivityManager.class);
            if (((ActivityManager) service).isLowRamDevice()) {
                ratio = 0.15;
            }
        } catch (Exception e) {
        }

        return ratio;
    }

    public static final Drawable loadXmlDrawable(Context context, Resources resources, int id) throws IOException,
            XmlPullParserException {
        XmlResourceParser parser = resources.getXml(id);
        int type;
        try {
            for (type = parser.next(); type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            }
        } finally {
            // Closed even if scanning throws, and before the drawable is loaded, so the parse only
            // checks for a root element.
            parser.close();
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found.");
        }
        return loadDrawable(resources, id, context.getTheme());
    }

    public static final Context getAppContext(Context context) {
        return context.getApplicationContext();
    }

    public static final long getMemoryClassBytes(Context context) {
        int memoryClass = 256;
        try {
            Object service = ServiceLookup.getService(context, ActivityManager.class);
            ActivityManager manager = (ActivityManager) service;
            // 0x100000 is the large heap flag of the application info
            memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                    : manager.getMemoryClass();
        } catch (Exception e) {
        }
        // The memory class is in megabytes and the shift by 20 turns it into bytes, so the 256
        // fallback yields 268435456.
        return (long) memoryClass << 20;
    }

    public static final Drawable getDrawable(Context context, int id) {
        Drawable drawable = ContextResources.getDrawable(context, id);
        if (drawable != null) {
            return drawable;
        } else {
            StateErrorsKt.fail("Invalid resource ID: ", id);
            return null;
        }
    }
}
