/*
 * Resolves drawable resource ids through a lazily created singleton. Each lookup tries inflate
 * delegates chosen by the XML root tag, then the hooks' loader, then DrawableLoader; the first
 * non-null result is tinted and passed to DrawableFixes. Drawables from the first two paths are
 * cached per Context as weak references to their constant states, keyed by asset cookie and data.
 * Tint lists from the hooks are cached per Context by resource id, and color filters in a shared
 * six-entry LRU. getDrawableInternal and the other synchronized methods hold the instance lock,
 * and the unsynchronized helpers it calls run under that lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.collection.SimpleArrayMap;

public final class DrawableManager {
  /**
   * Marker stored in knownBadResources for ids that no delegate could turn into a drawable, so
   * later lookups return null without parsing again.
   */
  private static final String SKIP_DRAWABLE_TAG = "appcompat_skip_skip";

  /**
   * Optional callbacks consulted only when hooks is set; with hooks null, the loader step yields
   * nothing, no tint list or mode is found and no custom tinting runs.
   */
  public interface DrawableHooks {
    Drawable loadDrawable(DrawableManager manager, Context context, int res);
    ColorStateList getTintList(Context context, int res);
    PorterDuff.Mode getTintMode(int res);
    boolean tintDrawable(Context context, int res, Drawable drawable);
    boolean interceptTint(Context context, int res, Drawable drawable);
  }

  public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

  /**
   * Shared by every instance; keyed by ColorFilterCache.hashFor of color and mode, and holding at
   * most six filters.
   */
  public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);

  public static DrawableManager sInstance;
  /**
   * Context to (version key to weak constant state). The WeakHashMap drops a Context's cache once
   * that Context is unreachable, and the WeakReference lets a constant state be collected, after
   * which getCachedDrawable removes the empty entry.
   */
  public final WeakHashMap<Context, LongObjectSparseArray<WeakReference<Drawable.ConstantState>>>
      drawableCaches = new WeakHashMap<>(0);
  public DrawableHooks hooks;

  /**
   * Resource id to the root tag name found while parsing, or SKIP_DRAWABLE_TAG after a failed
   * load; created by the first XML lookup that has delegates.
   */
  public SortedIntArrayMap<String> knownBadResources;
  /**
   * Root tag name to the delegate that inflates it; while this is null or empty,
   * loadDrawableFromXml returns null at once.
   */
  public SimpleArrayMap<String, InflateDelegate> inflateDelegates;

  /**
   * Scratch value reused by both load paths to avoid allocating per lookup; each call overwrites
   * it, so it must not be held across lookups.
   */
  public TypedValue tmpTypedValue;
  public boolean hasCheckedVectorSupport;

  public WeakHashMap<Context, SortedIntArrayMap<ColorStateList>> colorStateListCaches;


  public interface InflateDelegate {
    Drawable inflate(Context context, XmlPullParser parser, AttributeSet attrs,
                     Resources.Theme theme);
  }

  /**
   * Accepts the compat class or any subclass, but the platform class only by exact fully qualified
   * name, so subclasses of the platform class do not count.
   */
  public static boolean isVectorDrawable(Drawable drawable) {
    return drawable instanceof CompatVectorDrawable || "android.graphics.drawable.VectorDrawable"
        .equals(drawable.getClass().getName());
  }

  /**
   * Cookie in the upper 32 bits, data in the lower; for example cookie 2 and data 0x10 give
   * 0x0000000200000010, so the same data from different asset cookies gets different keys.
   */
  public static long getVersionKey(TypedValue typedValue) {
    return ((long) typedValue.assetCookie << 32) | (long) typedValue.data;
  }

  /**
   * Returns null when either tint or mode is missing; a state not listed in tint falls back to
   * color 0.
   */
  public static PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff
      .Mode tintMode, final int[] state) {
    if (tint == null || tintMode == null) {
      return null;
    }
    final int color = tint.getColorForState(state, 0);
    return getPorterDuffColorFilter(color, tintMode);
  }

  /**
   * Locked on the class because the filter cache is static; a miss creates a filter and stores it,
   * so repeated color and mode pairs reuse one object while it stays in the LRU.
   */
  public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode
      mode) {
    PorterDuffColorFilter filter = COLOR_FILTER_CACHE.getFilter(color, mode);
    if (filter == null) {
      filter = new PorterDuffColorFilter(color, mode);
      COLOR_FILTER_CACHE.addFilter(color, mode, filter);
    }
    return filter;
  }

  /**
   * Captures the state before mutating and returns unchanged when mutate() yields a different
   * object. With only a tint list set the mode defaults to SRC_IN; with only a mode set the list
   * is null, so createTintFilter returns null and setColorFilter receives null.
   */
  public static void applyTintState(Drawable drawable, TintInfo info, final int[] state) {
    int[] thisState = drawable.getState();
    if (drawable.mutate() != drawable) {
      return;
    }
    // Reset and reapply the state so that the layers of a stateful LayerDrawable pick it up again
    if (drawable instanceof LayerDrawable && drawable.isStateful()) {
      drawable.setState(new int[0]);
      drawable.setState(thisState);
    }
    if ((info.hasTintList || info.hasTintMode)) {
      drawable.setColorFilter(createTintFilter(info.hasTintList ? info.tintList : null, info
          .hasTintMode ? info.tintMode : DEFAULT_TINT_MODE, state));
    } else {
      drawable.clearColorFilter();
    }
  }

  public static void onInstanceCreated(DrawableManager manager) {
  }

  /**
   * Creates the single instance under the class lock and runs onInstanceCreated once, before any
   * caller receives it.
   */
  public static synchronized DrawableManager getInstance() {
    if (sInstance == null) {
      sInstance = new DrawableManager();
      onInstanceCreated(sInstance);
    }
    return sInstance;
  }

  /**
   * Builds a fresh Drawable from the cached constant state using the context's Resources; a
   * reference already cleared by the collector is removed from the map.
   */
  public final synchronized Drawable getCachedDrawable(final Context context,
      final long key) {
    final LongObjectSparseArray<WeakReference<Drawable.ConstantState>> cache = drawableCaches.get
        (context);
    if (cache == null) {
      return null;
    }
    final WeakReference<Drawable.ConstantState> wr = cache.get(key);
    if (wr != null) {
      final Drawable.ConstantState entry = wr.get();
      if (entry != null) {
        return entry.newDrawable(context.getResources());
      } else {
        cache.remove(key);
      }
    }
    return null;
  }

  public synchronized Drawable getDrawable(Context context, int resId) {
    return getDrawableInternal(context, resId, false);
  }

  /**
   * Each source is tried only while the previous one returned null. With failIfNotKnown true, a
   * drawable for which no tint list, hook or intercept applies comes back as null; getDrawable
   * passes false, so it keeps untinted drawables.
   */
  public synchronized Drawable getDrawableInternal(Context context,
      int resId, boolean failIfNotKnown) {
    // Runs first; on the very first call it re-enters this method through getDrawable, which works
    // because synchronized locks are reentrant.
    ensureVectorSupport(context);

    Drawable drawable = loadDrawableFromXml(context, resId);
    if (drawable == null) {
      drawable = loadDrawableFromDelegates(context, resId);
    }
    if (drawable == null) {
      drawable = DrawableLoader.getDrawable(context, resId);
    }
    if (drawable != null) {
      // Tint it if needed
      drawable = checkTint(context, resId, failIfNotKnown, drawable);
    }
    if (drawable != null) {
      // See if we need to 'fix' the drawable
      DrawableFixes.fixDrawable(drawable);
    }

    return drawable;
  }

  /**
   * Drops only this Context's drawable cache; its cached tint lists stay.
   */
  public synchronized void clearCaches(final Context context) {
    final LongObjectSparseArray<WeakReference<Drawable.ConstantState>> cache = drawableCaches.get
        (context);
    if (cache != null) {
      cache.clear();
    }
  }

  public synchronized void setHooks(final DrawableHooks hooks) {
    this.hooks = hooks;
  }

  /**
   * The flag is set before loading the test drawable because getDrawable calls back into this
   * method; if the drawable is missing or not a vector, the flag is reset so the check runs again
   * next time, and the failure goes to Errors3.fail.
   */
  public final void ensureVectorSupport(Context context) {
    if (!hasCheckedVectorSupport) {
      hasCheckedVectorSupport = true;

      // Load a known drawable to check that vector drawables are supported by this build.
      final Drawable d = getDrawable(context, DrawableIds.vectorTestDrawable);

      if (d == null || !isVectorDrawable(d)) {
        hasCheckedVectorSupport = false;
        Errors3.fail(
            "This app has been built with an incorrect configuration. Please configure "
                + "your build for VectorDrawableCompat."
        );
      }
    }
  }

  /**
   * The id is resolved into the shared TypedValue and its version key checked in the cache; only
   * on a miss is hooks.loadDrawable called, and a loaded drawable takes the value's changing
   * configurations and is cached, which stores nothing if it has no constant state.
   */
  public final Drawable loadDrawableFromDelegates(Context context,
      int resId) {

    if (tmpTypedValue == null) {
      tmpTypedValue = new TypedValue();
    }
    final TypedValue tv = tmpTypedValue;
    final Resources res = context.getResources();
    // resolveRefs is true, so an id that refers to another resource is followed to its final value
    // before the key is built.
    res.getValue(resId, tv, true);
    final long key = getVersionKey(tv);

    // First check our cache
    Drawable dr = getCachedDrawable(context, key);
    if (dr != null) {
      return dr;
    }

    if (hooks != null) {
      dr = hooks.loadDrawable(DrawableManager.this, context, resId);
    }
    if (dr != null) {
      dr.setChangingConfigurations(tv.changingConfigurations);
      cacheDrawable(context, key, dr);
    }
    return dr;
  }

  public final Drawable loadDrawableFromXml(Context context,
      int resId) {
    // Let's check if we've got appropriate inflate delegates
    if (inflateDelegates == null || inflateDelegates.isEmpty()) {
      return null;
    }

    // Skips when the id was marked failed, or when its recorded root tag has no delegate; an id
    // seen for the first time has no entry and goes on to be parsed.
    if (knownBadResources != null) {
      // We've got a list of known xml drawable of 'other' types. We check if the current
      // resource ID is in the list and skip it if so
      final String cachedTagName = knownBadResources.get(resId);
      if (SKIP_DRAWABLE_TAG.equals(cachedTagName) || (cachedTagName != null && inflateDelegates
          .get(cachedTagName) == null)) {
        return null;
      }
    } else {
      knownBadResources = new SortedIntArrayMap<>();
    }

    if (tmpTypedValue == null) {
      tmpTypedValue = new TypedValue();
    }
    final TypedValue tv = tmpTypedValue;
    Resources res = context.getResources();
    res.getValue(resId, tv, true);

    final long key = getVersionKey(tv);

    // First check our cache
    Drawable dr = getCachedDrawable(context, key);
    if (dr != null) {
      return dr;
    }

    // Otherwise, create one manually

    final CharSequence file = tv.string;

    // Try and parse it if it looks like xml
    if (file != null && file.toString().endsWith(".xml")) {
      XmlResourceParser parser = null;
      // Exceptions from parsing or inflating are swallowed by the catch below, and the finally
      // closes the parser on every outcome.
      try {
        parser = res.getXml(resId);
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips everything before the first start tag; a document without one throws, is caught,
        // and the id ends up marked failed.
        while ((type = parser.next()) != XmlPullParser.START_TAG
            && type != XmlPullParser
            .END_DOCUMENT) {
          // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
          throw new XmlPullParserException("No start tag found");
        }

        final String tagName = parser.getName();
        // The tag is recorded before inflating, so later calls can reject this id quickly if its
        // tag has no delegate.
        knownBadResources.put(resId, tagName);
        final InflateDelegate delegate = inflateDelegates.get(tagName);

        if (delegate != null) {
          dr = delegate.inflate(context, parser, attrs, context.getTheme());
        }
        if (dr != null) {
          // If we loaded the drawable, cache it and return it
          dr.setChangingConfigurations(tv.changingConfigurations);
          cacheDrawable(context, key, dr);
        }
      } catch (final Exception e) {
        // If anything happens, return null (which will allow a
        // fallback drawable to be used)
      } finally {
        if (parser != null) {
          parser.close();
        }
      }
    }

    // Overwrites any recorded tag with the skip marker, so later calls for this id return null
    // before resolving or parsing it.
    if (dr == null) {
      // If we reach here then we couldn't load the Drawable
      knownBadResources.put(resId, SKIP_DRAWABLE_TAG);
    }

    return dr;
  }

  /**
   * A tint list from getColorStateList wins: the drawable is mutated, wrapped and given that list
   * plus the hooks' mode when there is one. Otherwise hooks.tintDrawable and then interceptTint
   * are tried, each only if the previous returned false; if neither handles it and failIfNotKnown
   * is set, null is returned.
   */
  public final Drawable checkTint(Context context, int resId, boolean failIfNotKnown,
      Drawable drawable) {
    final ColorStateList tintList = getColorStateList(context, resId);
    if (tintList != null) {
      // First mutate the Drawable, then wrap it and set the tint list
      drawable = drawable.mutate();
      drawable = DrawableTinting.wrap(drawable);
      DrawableTinting.setTintList(drawable, tintList);

      final PorterDuff.Mode tintMode = getTintMode(resId);
      if (tintMode != null) {
        DrawableTinting.setTintMode(drawable, tintMode);
      }
    } else if ((hooks == null || !hooks.tintDrawable(context, resId, drawable))
        && !delegateTint(context, resId, drawable) && failIfNotKnown) {
      // The drawable wasn't tinted, so return null
      drawable = null;
    }

    return drawable;
  }

  /**
   * Only non-null tint lists are cached, so ids without a tint ask the hooks again on every call.
   */
  public synchronized ColorStateList getColorStateList(final Context context,
      final int resId) {
    // First try and get the tint from our cache
    ColorStateList tint = getCachedColorStateList(context, resId);

    if (tint == null) {
      // ...if the cache did not contain one, we need to try and inflate one
      if (hooks == null) {
        tint = null;
      } else {
        tint = hooks.getTintList(context, resId);
      }

      if (tint != null) {
        // Add it to our cache
        addColorStateList(context, resId, tint);
      }
    }

    return tint;
  }

  public final ColorStateList getCachedColorStateList(final Context context,
      final int resId) {
    if (colorStateListCaches != null) {
      final SortedIntArrayMap<ColorStateList> map = colorStateListCaches.get(context);
      if (map != null) {
        return map.get(resId);
      }
    }
    return null;
  }

  /**
   * Creates the outer map and the per-Context map on first use; a second list for the same id
   * replaces the first.
   */
  public final void addColorStateList(final Context context, final int resId,
      final ColorStateList tintList) {
    if (colorStateListCaches == null) {
      colorStateListCaches = new WeakHashMap<>();
    }
    SortedIntArrayMap<ColorStateList> result = colorStateListCaches.get(context);
    if (result == null) {
      result = new SortedIntArrayMap<>();
      colorStateListCaches.put(context, result);
    }
    result.put(resId, tintList);
  }

  /**
   * Null when there are no hooks or they give no mode, in which case checkTint leaves the
   * wrapper's mode unchanged.
   */
  public PorterDuff.Mode getTintMode(int resId) {
    PorterDuff.Mode mode = null;
    if (hooks == null) {
      mode = null;
    } else {
      mode = hooks.getTintMode(resId);
    }
    return mode;
  }

  public boolean delegateTint(Context context, int resId, Drawable drawable) {
    return hooks != null && hooks.interceptTint(context, resId, drawable);
  }

  /**
   * Returns false and caches nothing for a drawable without a constant state; otherwise stores a
   * weak reference under key, replacing any earlier entry.
   */
  public final boolean cacheDrawable(final Context context,
      final long key, final Drawable drawable) {
    synchronized (DrawableManager.this) {
      final Drawable.ConstantState cs = drawable.getConstantState();
      if (cs == null) {
        return false;
      }

      LongObjectSparseArray<WeakReference<Drawable.ConstantState>> cache =
          drawableCaches.get(context);
      if (cache == null) {
        cache = new LongObjectSparseArray<>();
        drawableCaches.put(context, cache);
      }
      cache.put(key, new WeakReference<>(cs));
    }
    return true;
  }

  public static class ColorFilterCache extends LruCache<Integer, PorterDuffColorFilter> {

    public ColorFilterCache(final int maxSize) {
      super(maxSize);
    }

    /**
     * Example: color 1 gives (1 + 31) * 31 = 992, plus the mode's hashCode; this int is only the
     * cache key, and the filter is stored as the value.
     */
    public static int hashFor(final int color, final PorterDuff.Mode mode) {
      return ((color + 31) * 31) + mode.hashCode();
    }

    public PorterDuffColorFilter getFilter(final int color, final PorterDuff.Mode mode) {
      return get(hashFor(color, mode));
    }

    public PorterDuffColorFilter addFilter(final int color, final PorterDuff.Mode mode,
        final PorterDuffColorFilter filter) {
      return put(hashFor(color, mode), filter);
    }
  }
}
