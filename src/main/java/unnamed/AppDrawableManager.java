/*
 * Gives the app one shared manager for drawables and color state lists. Each instance method takes
 * the object's lock and forwards to a ResourceManager delegate. initialize builds that delegate
 * and installs hooks that map resource ids to composed drawables, color state lists, tint modes
 * and color filters. getInstance calls initialize on first use, so the first caller creates
 * INSTANCE and later callers get the same object. The hooks build layered drawables by asking the
 * manager passed into createDrawable for other cached drawables, and the static helpers forward
 * filter and tint work to ResourceManager with SRC_IN as the default mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class AppDrawableManager {
    /**
     * Holds the manager built by initialize. It is public, so code that reads the field directly
     * before getInstance or initialize has run sees null.
     */
    public static AppDrawableManager INSTANCE;
    /**
     * SRC_IN keeps the tint color only where the drawable already has pixels, so a tint recolors
     * the shape without filling its transparent area.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Stays null until initialize assigns it, so the instance methods fail on a manager made with
     * a plain new.
     */
    public ResourceManager delegate;


    /**
     * failIfUnknown is passed through unchanged. The lock on this object keeps the four forwarding
     * calls from interleaving on the delegate.
     */
    public synchronized Drawable getDrawable(Context context, int resId, boolean failIfUnknown) {
        return this.delegate.getDrawable(context, resId, failIfUnknown);
    }

    public synchronized Drawable getDrawableFromCache(Context context, int resId) {
        return this.delegate.getDrawableFromCache(context, resId);
    }

    public synchronized ColorStateList getColorStateList(Context context, int resId) {
        return this.delegate.getColorStateList(context, resId);
    }

    public synchronized void onConfigurationChanged(Context context) {
        this.delegate.onConfigurationChanged(context);
    }

    /**
     * Locks the class. initialize takes the same lock and rechecks INSTANCE, so two racing first
     * callers still end up with one manager.
     */
    public static synchronized AppDrawableManager getInstance() {
        if (INSTANCE == null) {
            initialize();
        }
        return INSTANCE;
    }

    public static synchronized void initialize() {

        // Later calls find INSTANCE set and do nothing, so the hooks are installed once.
        if (INSTANCE == null) {
            AppDrawableManager manager = new AppDrawableManager();
            // INSTANCE is assigned before its delegate exists. Callers of getInstance still get a
            // complete object, because they wait on the same class lock until initialize returns.
            INSTANCE = manager;
            manager.delegate = ResourceManager.newInstance();
            // Each hook compares the id with fixed constants or with the id arrays below. For ids
            // it does not handle, it returns null or false.
            INSTANCE.delegate.setHooks(new ResourceManager.Hooks() { 
                // Ids that tintDrawableDefault tints with the attrExtends theme color.
                public final int[] colorControlIds = {DrawableIds4.drawableIdG, DrawableIds4.drawableIdE, DrawableIds4.drawableIdFor};
                // Ids whose color state list is the attrExtends theme list.
                public final int[] colorButtonIds = {DrawableIds4.drawableIdWhile, DrawableIds4.drawableIdAbstract, DrawableIds4.drawableIdStatic, DrawableIds4.drawableIdImport, DrawableIds4.drawableIdNative, DrawableIds4.drawableIdReturn, DrawableIds4.drawableIdPublic};
                // Ids that tintDrawableDefault tints with the attrThrows theme color.
                public final int[] colorSwitchIds = {DrawableIds4.drawableIdD, DrawableIds4.drawableIdF, DrawableIds4.drawableIdConst, DrawableIds4.drawableIdSynchronized, DrawableIds4.drawableIdA, DrawableIds4.drawableIdB, DrawableIds4.drawableIdC};
                // Ids tinted with colorBackground in MULTIPLY mode, which scales their pixels
                // instead of replacing them.
                public final int[] colorEditTextIds = {DrawableIds4.drawableIdDefault, DrawableIds4.drawableIdCatch, DrawableIds4.drawableIdThrows};
                // Ids that getColorStateList maps to colorPalette1.
                public final int[] tintSpecialIds = {DrawableIds4.drawableIdInstanceof, DrawableIds4.drawableIdH};
                // Ids that getColorStateList maps to colorPalette0. tintLayers does not read this
                // array and checks its own constants.
                public final int[] tintLayerIds = {DrawableIds4.drawableIdTry, DrawableIds4.drawableIdThis, DrawableIds4.drawableIdCase, DrawableIds4.drawableIdBreak};

                // Builds composed drawables for four ids: a two-layer stack for drawableIdClass,
                // and progress-style layer drawables for three more ids, each sized from a
                // different dimension resource. Any other id gets null.
                @Override
                public Drawable createDrawable(ResourceManager manager, Context context, int i) {
                    if (i == DrawableIds4.drawableIdClass) {
                        // The layers paint in array order, so the drawableIdCatch drawable is
                        // drawn first and the drawableIdConst drawable on top of it.
                        return new LayerDrawable(new Drawable[]{manager.getDrawableFromCache(context, DrawableIds4.drawableIdCatch), manager.getDrawableFromCache(context, DrawableIds4.drawableIdConst)});
                    }
                    if (i == DrawableIds4.drawableIdFinally) {
                        // drawableIdFinally, drawableIdExtends and drawableIdPackage share one
                        // builder and differ only in their pixel size. tintLayers colors the same
                        // three ids.
                        return createLayerDrawable(manager, context, DimenRes.elevation);
                    }
                    if (i == DrawableIds4.drawableIdExtends) {
                        return createLayerDrawable(manager, context, DimenRes.marginSmall);
                    }
                    if (i == DrawableIds4.drawableIdPackage) {
                        return createLayerDrawable(manager, context, DimenRes.marginLarge);
                    }
                    return null;
                }

                // Single ids are tested before the array groups, and the first match wins, so an
                // id listed in more than one place gets the earlier answer.
                @Override
                public ColorStateList getColorStateList(Context context, int i) {
                    if (i == DrawableIds4.drawableIdSuper) {
                        return ResourceCompat.getColorStateList(context, ColorPalette.colorPalette2);
                    }
                    if (i == DrawableIds4.drawableIdImplements) {
                        return ResourceCompat.getColorStateList(context, ColorPalette.colorPalette5);
                    }
                    if (i == DrawableIds4.drawableIdTransient) {
                        // Pairs with the MULTIPLY mode that getTintMode returns for the same id.
                        return createCheckboxColorStateList(context);
                    }
                    if (i == DrawableIds4.drawableIdGoto) {
                        return createSwitchThumbColorStateList(context);
                    }
                    if (i == DrawableIds4.drawableIdNew) {
                        return createDefaultColorStateList(context);
                    }
                    if (i == DrawableIds4.drawableIdElse) {
                        return createButtonColorStateList(context);
                    }
                    // These two ids share colorPalette4.
                    if (i == DrawableIds4.drawableIdStrictfp || i == DrawableIds4.drawableIdVolatile) {
                        return ResourceCompat.getColorStateList(context, ColorPalette.colorPalette4);
                    }
                    if (containsId(this.colorButtonIds, i)) {
                        return ThemeColors.getThemeColorStateList(context, ResourceIds19.attrExtends);
                    }
                    if (containsId(this.tintSpecialIds, i)) {
                        return ResourceCompat.getColorStateList(context, ColorPalette.colorPalette1);
                    }
                    if (containsId(this.tintLayerIds, i)) {
                        return ResourceCompat.getColorStateList(context, ColorPalette.colorPalette0);
                    }
                    if (i == DrawableIds4.drawableIdPrivate) {
                        return ResourceCompat.getColorStateList(context, ColorPalette.colorPalette3);
                    }
                    return null;
                }

                // drawableIdTransient is the only id with its own mode; every other id gets null.
                @Override
                public PorterDuff.Mode getTintMode(int i) {
                    if (i == DrawableIds4.drawableIdTransient) {
                        return PorterDuff.Mode.MULTIPLY;
                    }
                    return null;
                }

                // Chooses a theme color attribute, a blend mode and an optional alpha for the id,
                // then tints the drawable in place. An alpha of -1 means the alpha is left
                // unchanged. Returns true when a tint was applied, and false when the id matched
                // no branch.
                @Override
                public boolean tintDrawableDefault(Context context, int i, Drawable drawable) {
                    PorterDuff.Mode mode = AppDrawableManager.getDefaultMode();
                    int colorAttr;
                    boolean tint;
                    int alpha;
                    if (containsId(this.colorControlIds, i)) {
                        colorAttr = ResourceIds19.attrExtends;
                        tint = true;
                        alpha = -1;
                    } else if (containsId(this.colorSwitchIds, i)) {
                        colorAttr = ResourceIds19.attrThrows;
                        tint = true;
                        alpha = -1;
                    } else if (containsId(this.colorEditTextIds, i)) {
                        mode = PorterDuff.Mode.MULTIPLY;
                        colorAttr = android.R.attr.colorBackground;
                        tint = true;
                        alpha = -1;
                    } else if (i == DrawableIds4.drawableIdSwitch) {
                        colorAttr = android.R.attr.colorForeground;
                        alpha = 41;
                        tint = true;
                    } else {
                        // drawableIdFinal gets colorBackground with the default SRC_IN mode,
                        // unlike the MULTIPLY mode of the edit-text group.
                        if (i != DrawableIds4.drawableIdFinal) {
                            colorAttr = 0;
                            tint = false;
                        } else {
                            colorAttr = android.R.attr.colorBackground;
                            tint = true;
                        }
                        alpha = -1;
                    }
                    if (tint) {
                        // mutate gives this drawable its own state, so the filter and alpha do not
                        // spread to other drawables loaded from the same resource.
                        Drawable mutated = drawable.mutate();
                        mutated.setColorFilter(AppDrawableManager.getPorterDuffColorFilter(ThemeColors.getThemeAttrColor(context, colorAttr), mode));
                        if (alpha != -1) {
                            mutated.setAlpha(alpha);
                        }
                        return true;
                    }
                    return false;
                }

                // A linear scan is enough, since the largest array holds seven ids. An empty array
                // returns false.
                public final boolean containsId(int[] ids, int id) {
                    for (int candidate : ids) {
                        if (candidate == id) {
                            return true;
                        }
                    }
                    return false;
                }

                // The int is a color, not a resource id. A null mode falls back to SRC_IN, and the
                // drawable is mutated first so shared state stays untouched.
                public final void applyColorFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
                    if (mode == null) {
                        mode = AppDrawableManager.getDefaultMode();
                    }
                    drawable.mutate().setColorFilter(AppDrawableManager.getPorterDuffColorFilter(i, mode));
                }

                // Colors the background, secondary progress and progress layers by layer id.
                // drawableIdContinue gets attrExtends on the first two layers and attrThrows on
                // progress. The three ids built by createLayerDrawable get the disabled
                // attrExtends color on the background and attrThrows on the other two layers. The
                // cast requires a LayerDrawable for these ids.
                @Override
                public boolean tintLayers(Context context, int i, Drawable drawable) {
                    if (i == DrawableIds4.drawableIdContinue) {
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.background), ThemeColors.getThemeAttrColor(context, ResourceIds19.attrExtends), AppDrawableManager.getDefaultMode());
                        applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, ResourceIds19.attrExtends), AppDrawableManager.getDefaultMode());
                        applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, ResourceIds19.attrThrows), AppDrawableManager.getDefaultMode());
                        return true;
                    }
                    // Only the ids that createDrawable builds with createLayerDrawable pass here,
                    // and their layers carry the ids set in that builder.
                    if (i != DrawableIds4.drawableIdFinally && i != DrawableIds4.drawableIdExtends && i != DrawableIds4.drawableIdPackage) {
                        return false;
                    }
                    LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                    applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.background), ThemeColors.getDisabledThemeAttrColor(context, ResourceIds19.attrExtends), AppDrawableManager.getDefaultMode());
                    applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, ResourceIds19.attrThrows), AppDrawableManager.getDefaultMode());
                    applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, ResourceIds19.attrThrows), AppDrawableManager.getDefaultMode());
                    return true;
                }

                // Turns two cached drawables into square bitmaps of the dimension's pixel size and
                // stacks them as background, secondary progress and progress. A cached
                // BitmapDrawable of exactly that size is reused as it is. Anything else is drawn
                // into a new ARGB_8888 bitmap. Example: a 16 px dimension and a vector source give
                // one 16x16 bitmap, shared by the background and progress layers.
                public final LayerDrawable createLayerDrawable(ResourceManager manager, Context context, int i) {
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
                    Drawable drawableFromCache = manager.getDrawableFromCache(context, DrawableIds4.drawableIdInterface);
                    Drawable drawableFromCache2 = manager.getDrawableFromCache(context, DrawableIds4.drawableIdProtected);
                    BitmapDrawable backgroundDrawable;
                    BitmapDrawable progressDrawable;
                    if (drawableFromCache instanceof BitmapDrawable && drawableFromCache.getIntrinsicWidth() == dimensionPixelSize
                            && drawableFromCache.getIntrinsicHeight() == dimensionPixelSize) {
                        backgroundDrawable = (BitmapDrawable) drawableFromCache;
                        // The progress layer wraps the same bitmap in its own BitmapDrawable, so
                        // it can tile horizontally while the background keeps its own settings.
                        progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
                    } else {
                        Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        // The bounds set here fix the size of the render; without them the
                        // drawable would draw at whatever bounds it already had.
                        drawableFromCache.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                        drawableFromCache.draw(canvas);
                        backgroundDrawable = new BitmapDrawable(createBitmap);
                        progressDrawable = new BitmapDrawable(createBitmap);
                    }
                    // Repeating on X tiles the square across the width of the progress area
                    // instead of stretching one copy.
                    progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
                    BitmapDrawable secondaryDrawable;
                    if (drawableFromCache2 instanceof BitmapDrawable && drawableFromCache2.getIntrinsicWidth() == dimensionPixelSize
                            && drawableFromCache2.getIntrinsicHeight() == dimensionPixelSize) {
                        // Unlike the progress layer, the secondary layer gets no REPEAT tiling.
                        secondaryDrawable = (BitmapDrawable) drawableFromCache2;
                    } else {
                        Bitmap secondaryBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
                        Canvas secondaryCanvas = new Canvas(secondaryBitmap);
                        drawableFromCache2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                        drawableFromCache2.draw(secondaryCanvas);
                        secondaryDrawable = new BitmapDrawable(secondaryBitmap);
                    }
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable, progressDrawable});
                    // tintLayers looks layers up by these ids. Indices 0 to 2 follow the array
                    // order: background, secondary, progress.
                    layerDrawable.setId(0, android.R.id.background);
                    layerDrawable.setId(1, android.R.id.secondaryProgress);
                    layerDrawable.setId(2, android.R.id.progress);
                    return layerDrawable;
                }

                // Passes 0 as the base color, so the last entry of the resulting list holds 0.
                public final ColorStateList createDefaultColorStateList(Context context) {
                    return createColorStateList(context, 0);
                }

                // Uses the attrStatic theme color as the base of the shared four-entry builder.
                public final ColorStateList createButtonColorStateList(Context context) {
                    return createColorStateList(context, ThemeColors.getThemeAttrColor(context, ResourceIds19.attrStatic));
                }

                // Uses the attrSwitch theme color as the base of the same builder.
                public final ColorStateList createSwitchThumbColorStateList(Context context) {
                    return createColorStateList(context, ThemeColors.getThemeAttrColor(context, ResourceIds19.attrSwitch));
                }

                // Builds three entries in the order STATE_CHECKED, STATE_FOCUSED, STATE_EMPTY.
                // When the attrPrivate theme list is stateful, its checked and default colors are
                // reused. Otherwise the checked entry takes the disabled attrPrivate color and the
                // last entry the plain attrPrivate color. The focused entry is attrThrows in both
                // branches.
                public final ColorStateList createCheckboxColorStateList(Context context) {
                    int[][] states = new int[3][];
                    int[] colors = new int[3];
                    ColorStateList themeColorStateList = ThemeColors.getThemeColorStateList(context, ResourceIds19.attrPrivate);
                    if (themeColorStateList != null && themeColorStateList.isStateful()) {
                        states[0] = ThemeColors.STATE_CHECKED;
                        // getColorForState returns the fallback 0 when the list has no color for
                        // STATE_CHECKED.
                        colors[0] = themeColorStateList.getColorForState(ThemeColors.STATE_CHECKED, 0);
                        states[1] = ThemeColors.STATE_FOCUSED;
                        colors[1] = ThemeColors.getThemeAttrColor(context, ResourceIds19.attrThrows);
                        states[2] = ThemeColors.STATE_EMPTY;
                        colors[2] = themeColorStateList.getDefaultColor();
                    } else {
                        states[0] = ThemeColors.STATE_CHECKED;
                        colors[0] = ThemeColors.getDisabledThemeAttrColor(context, ResourceIds19.attrPrivate);
                        states[1] = ThemeColors.STATE_FOCUSED;
                        colors[1] = ThemeColors.getThemeAttrColor(context, ResourceIds19.attrThrows);
                        states[2] = ThemeColors.STATE_EMPTY;
                        colors[2] = ThemeColors.getThemeAttrColor(context, ResourceIds19.attrPrivate);
                    }
                    return new ColorStateList(states, colors);
                }

                // ColorStateList uses the first state set that matches, so the order of these four
                // entries decides which color wins. The last entry carries baseColor unchanged.
                public final ColorStateList createColorStateList(Context context, int baseColor) {
                    int[][] states = new int[4][];
                    int[] colors = new int[4];
                    // attrDefault supplies the overlay color for the blended entries. The disabled
                    // form of attrSwitch fills the STATE_CHECKED entry.
                    int themeAttrColor = ThemeColors.getThemeAttrColor(context, ResourceIds19.attrDefault);
                    int disabledThemeAttrColor = ThemeColors.getDisabledThemeAttrColor(context, ResourceIds19.attrSwitch);
                    states[0] = ThemeColors.STATE_CHECKED;
                    colors[0] = disabledThemeAttrColor;
                    states[1] = ThemeColors.STATE_ENABLED;
                    // Entries 1 and 2 share one blend of the attrDefault color with baseColor.
                    colors[1] = ColorBlend.compositeOver(themeAttrColor, baseColor);
                    states[2] = ThemeColors.STATE_PRESSED;
                    colors[2] = ColorBlend.compositeOver(themeAttrColor, baseColor);
                    states[3] = ThemeColors.STATE_EMPTY;
                    colors[3] = baseColor;
                    return new ColorStateList(states, colors);
                }
            });
        }
    }

    /**
     * Locks the class, so concurrent callers reach ResourceManager's filter lookup one at a time.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        return ResourceManager.getPorterDuffColorFilter(i, mode);
    }

    /**
     * Forwards straight to ResourceManager without taking the class lock.
     */
    public static void tintDrawable(Drawable drawable, TintSpec tintSpec, int[] state) {
        ResourceManager.tintDrawable(drawable, tintSpec, state);
    }

    /**
     * tintDrawableDefault, applyColorFilter and tintLayers read the default mode through this
     * method.
     */
    public static PorterDuff.Mode getDefaultMode() {
        return DEFAULT_MODE;
    }
}
