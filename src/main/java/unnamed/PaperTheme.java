/*
 * Holds a paper theme's appearance settings: bar and panel styles, text and cursor colors, and a
 * background that is a plain color, a resource, an image or a gradient. Most settings live in
 * ReadWriteProperty delegates that createProperty builds in the no-arg constructor, and each
 * getter and setter reaches its delegate through the propertyDelegates entry at a fixed index.
 * setColorBackground, setGradient and setImageBackground change a batch of values between
 * disable() and reset(), switch backgroundType and clear syncState. getRenderer builds and caches
 * a renderer matching backgroundType, and Parcelable support goes through PaperThemeParceler.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

public final class PaperTheme extends CallbackGuard implements Parcelable {
    public static final Companion Companion;
    public static final Parcelable.Creator<PaperTheme> CREATOR;
    /**
     * Each delegate field pairs with one KProperty in propertyDelegates, and its getter and setter
     * must pass that same entry; for example, bgColor uses index 7.
     */
    public final ReadWriteProperty aspectCenter;
    public final ReadWriteProperty bgColor;
    public final ReadWriteProperty bgImg;
    public final ReadWriteProperty bgImgAlpha;
    public final ReadWriteProperty bgImgBaseColor;
    public final ReadWriteProperty bgRes;
    /**
     * This is a plain field outside the delegates; getRenderer compares it with the cached
     * renderer's type to decide whether the cache can be reused.
     */
    public BackgroundType backgroundType;
    /**
     * It is transient, so Java serialization skips it; getRenderer fills it lazily and resetTheme
     * clears it.
     */
    public transient CallSpec cachedRenderer;
    public final ReadWriteProperty cursorColor;
    public final ReadWriteProperty gradientBaseColor;
    public final ReadWriteProperty gradientEndColor;
    public final ReadWriteProperty gradientStartColor;
    public final ReadWriteProperty lightNavBar;
    public final ReadWriteProperty lightStatusBar;
    public final ReadWriteProperty previewCenter;
    public final ReadWriteProperty textColor;
    /**
     * It is transient and is set to null by resetTheme and by each of the three background
     * setters; otherwise only setSyncState changes it.
     */
    public transient Terrain syncState;
    public final ReadWriteProperty topBarStyle;
    public final ReadWriteProperty topButtonStyle;
    public final ReadWriteProperty bottomPanelStyle;
    /**
     * Holds seventeen property references in a fixed order, from lightStatusBar at 0 to
     * gradientEndColor at 16. The getters and setters index into it by position, so inserting or
     * reordering an entry shifts every index after it.
     */
    public static final KProperty<Object>[] propertyDelegates;

    /**
     * Sets the top (alpha) byte of an ARGB color int to fully opaque and keeps the RGB bytes; for
     * example, 0x00336699 becomes 0xFF336699.
     */
    public static int gradientBaseColor_delegate$lambda$0(int color) {
        return color | (-16777216);
    }

    /**
     * Bit 0 of the mask set means silent defaults to false, so disable() and reset() both run.
     */
    public static void resetTheme$default(PaperTheme paperTheme, boolean silent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            silent = false;
        }
        paperTheme.resetTheme(silent);
    }

    /**
     * Creates every delegate with its default value, which resetTheme later restores for the
     * background fields. The Parcel constructor runs this first, so each delegate exists before
     * values are read into it.
     */
    public PaperTheme() {
        Boolean bool = Boolean.FALSE;
        this.lightStatusBar = createProperty(this, bool, null, null, 6, null);
        this.lightNavBar = createProperty(this, bool, null, null, 6, null);
        this.topBarStyle = createProperty(this, BarStyle.DEFAULT, null, null, 6, null);
        this.topButtonStyle = createProperty(this, BindPayload.LIGHT, null, null, 6, null);
        this.bottomPanelStyle = createProperty(this, PanelStyle.DEFAULT, null, null, 6, null);
        Integer black = Integer.valueOf(-16777216);
        this.textColor = createProperty(this, black, null, null, 6, null);
        this.cursorColor = createProperty(this, Integer.valueOf(-16711936), null, null, 6, null);
        this.backgroundType = BackgroundType.COLOR;
        Integer white = Integer.valueOf(-1);
        // Only bgColor, bgImgBaseColor and gradientBaseColor give createProperty a color function,
        // each of which forces full alpha. Other colors, such as textColor and the gradient start
        // and end, get none.
        this.bgColor = createProperty(this, white, null, (Function1<Integer, Integer>) PaperTheme::bgColor_delegate$lambda$0, 2, null);
        this.bgRes = createProperty(this, PaperResource.DEFAULT, null, null, 6, null);
        // bgImg defaults to null and gets a path only through setBgImg, which setImageBackground
        // calls.
        this.bgImg = createProperty(this, null, null, null, 6, null);
        this.bgImgAlpha = createProperty(this, 255, null, null, 6, null);
        this.bgImgBaseColor = createProperty(this, white, null, (Function1<Integer, Integer>) PaperTheme::bgImgBaseColor_delegate$lambda$0, 2, null);
        Float middle = Float.valueOf(0.5f);
        this.previewCenter = createProperty(this, middle, null, null, 6, null);
        this.aspectCenter = createProperty(this, middle, null, null, 6, null);
        this.gradientBaseColor = createProperty(this, black, null, (Function1<Integer, Integer>) PaperTheme::gradientBaseColor_delegate$lambda$0, 2, null);
        this.gradientStartColor = createProperty(this, black, null, null, 6, null);
        this.gradientEndColor = createProperty(this, white, null, null, 6, null);
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        propertyDelegates = new KProperty[]{new PropertyReference1Impl(PaperTheme.class, "lightStatusBar", "getLightStatusBar()Z", 0), new PropertyReference1Impl(PaperTheme.class, "lightNavBar", "getLightNavBar()Z", 0), new PropertyReference1Impl(PaperTheme.class, "topBarStyle", "getTopBarStyle()Lcore/writer/config/edit/theme/BarStyle;", 0), new PropertyReference1Impl(PaperTheme.class, "topButtonStyle", "getTopButtonStyle()Lcore/writer/config/edit/theme/ButtonStyle;", 0), new PropertyReference1Impl(PaperTheme.class, "bottomPanelStyle", "getBottomPanelStyle()Lcore/writer/config/edit/theme/PanelStyle;", 0), new PropertyReference1Impl(PaperTheme.class, "textColor", "getTextColor()I", 0), new PropertyReference1Impl(PaperTheme.class, "cursorColor", "getCursorColor()I", 0), new PropertyReference1Impl(PaperTheme.class, "bgColor", "getBgColor()I", 0), new PropertyReference1Impl(PaperTheme.class, "bgRes", "getBgRes()Lcore/writer/config/edit/theme/PaperResource;", 0), new PropertyReference1Impl(PaperTheme.class, "bgImg", "getBgImg()Ljava/lang/String;", 0), new PropertyReference1Impl(PaperTheme.class, "bgImgAlpha", "getBgImgAlpha()I", 0), new PropertyReference1Impl(PaperTheme.class, "bgImgBaseColor", "getBgImgBaseColor()I", 0), new PropertyReference1Impl(PaperTheme.class, "previewCenter", "getPreviewCenter()F", 0), new PropertyReference1Impl(PaperTheme.class, "aspectCenter", "getAspectCenter()F", 0), new PropertyReference1Impl(PaperTheme.class, "gradientBaseColor", "getGradientBaseColor()I", 0), new PropertyReference1Impl(PaperTheme.class, "gradientStartColor", "getGradientStartColor()I", 0), new PropertyReference1Impl(PaperTheme.class, "gradientEndColor", "getGradientEndColor()I", 0)};
        // Unparcels through the Parcel constructor, which applies the defaults before
        // PaperThemeParceler.read.
        CREATOR = new Parcelable.Creator<PaperTheme>() {
            @Override // android.os.Parcelable.Creator
            public PaperTheme createFromParcel(Parcel parcel) {
                return new PaperTheme(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public PaperTheme[] newArray(int size) {
                return new PaperTheme[size];
            }
        };
    }

    /**
     * Uses the same opacity function as gradientBaseColor, applied here to bgColor.
     */
    public static int bgColor_delegate$lambda$0(int color) {
        return color | (-16777216);
    }

    public static int bgImgBaseColor_delegate$lambda$0(int color) {
        return color | (-16777216);
    }

    public final BackgroundType getBackgroundType() {
        return this.backgroundType;
    }

    public final PanelStyle getBottomPanelStyle() {
        return (PanelStyle) bottomPanelStyle.getValue(this, propertyDelegates[4]);
    }

    public final int getCursorColor() {
        return ((Number) cursorColor.getValue(this, propertyDelegates[6])).intValue();
    }

    public final int getGradientBaseColor() {
        return ((Number) gradientBaseColor.getValue(this, propertyDelegates[14])).intValue();
    }

    public final int getGradientEndColor() {
        return ((Number) gradientEndColor.getValue(this, propertyDelegates[16])).intValue();
    }

    public final int getGradientStartColor() {
        return ((Number) gradientStartColor.getValue(this, propertyDelegates[15])).intValue();
    }

    public final boolean getLightNavBar() {
        return ((Boolean) lightNavBar.getValue(this, propertyDelegates[1])).booleanValue();
    }

    public final boolean getLightStatusBar() {
        return ((Boolean) lightStatusBar.getValue(this, propertyDelegates[0])).booleanValue();
    }

    /**
     * Returns the cached renderer while its getType() equals backgroundType; otherwise it builds
     * one from backgroundType, links it to this theme and caches it. For example, after a gradient
     * renderer is cached, setImageBackground switches the type to IMAGE and the next call builds a
     * new renderer. A second setGradient keeps the type GRADIENT, so the same renderer is
     * returned.
     */
    public final CallSpec getRenderer() {
        CallSpec callSpec = this.cachedRenderer;
        boolean cacheMatches = false;
        if (callSpec != null && callSpec.getType() == this.backgroundType) {
            cacheMatches = true;
        }
        if (cacheMatches) {
            return callSpec;
        }
        CallSpec renderer = this.backgroundType.createRenderer();
        renderer.setTheme(this);
        this.cachedRenderer = renderer;
        return renderer;
    }

    public final int getBgColor() {
        return ((Number) this.bgColor.getValue(this, propertyDelegates[7])).intValue();
    }

    public final PaperResource getBgRes() {
        return (PaperResource) this.bgRes.getValue(this, propertyDelegates[8]);
    }

    public final String getBgImg() {
        return (String) this.bgImg.getValue(this, propertyDelegates[9]);
    }

    public final int getBgImgAlpha() {
        return ((Number) this.bgImgAlpha.getValue(this, propertyDelegates[10])).intValue();
    }

    public final int getBgImgBaseColor() {
        return ((Number) this.bgImgBaseColor.getValue(this, propertyDelegates[11])).intValue();
    }

    public final float getAspectCenter() {
        return ((Number) this.aspectCenter.getValue(this, propertyDelegates[13])).floatValue();
    }

    public final float getPreviewCenter() {
        return ((Number) this.previewCenter.getValue(this, propertyDelegates[12])).floatValue();
    }

    public final Terrain getSyncState() {
        return this.syncState;
    }

    public final int getTextColor() {
        return ((Number) this.textColor.getValue(this, propertyDelegates[5])).intValue();
    }

    public final BarStyle getTopBarStyle() {
        return (BarStyle) this.topBarStyle.getValue(this, propertyDelegates[2]);
    }

    public final BindPayload getTopButtonStyle() {
        return (BindPayload) this.topButtonStyle.getValue(this, propertyDelegates[3]);
    }

    /**
     * Treats -1, the value that the constructor and resetTheme give bgImgBaseColor, as having no
     * base color; any other stored value counts as one.
     */
    public final boolean hasBgImgBaseColor() {
        return getBgImgBaseColor() != -1;
    }

    /**
     * Only background-related fields are reset. Text, cursor, bar, button and panel settings keep
     * their values. When silent is true, the disable() and reset() bracket is skipped.
     */
    public final void resetTheme(boolean silent) {
        if (!silent) {
            disable();
        }
        // Dropping the cached renderer makes the next getRenderer build a fresh one, even though
        // backgroundType may already be COLOR.
        this.cachedRenderer = null;
        this.backgroundType = BackgroundType.COLOR;
        // Each value below matches the default the constructor gives the same property, so these
        // fields read as they would on a new theme.
        setBgColor(-1);
        setBgRes(PaperResource.DEFAULT);
        setBgImg(null);
        setBgImgAlpha(255);
        setBgImgBaseColor(-1);
        setPreviewCenter(0.5f);
        setAspectCenter(0.5f);
        setGradientBaseColor(-16777216);
        setGradientStartColor(-16777216);
        setGradientEndColor(-1);
        this.syncState = null;
        if (!silent) {
            reset();
        }
    }

    public final void setAspectCenter(float center) {
        this.aspectCenter.setValue(this, propertyDelegates[13], Float.valueOf(center));
    }

    public final void setBackgroundType(BackgroundType backgroundType) {
        this.backgroundType = backgroundType;
    }

    public final void setBgColor(int color) {
        this.bgColor.setValue(this, propertyDelegates[7], Integer.valueOf(color));
    }

    public final void setBgImgAlpha(int alpha) {
        this.bgImgAlpha.setValue(this, propertyDelegates[10], Integer.valueOf(alpha));
    }

    public final void setBgImgBaseColor(int color) {
        this.bgImgBaseColor.setValue(this, propertyDelegates[11], Integer.valueOf(color));
    }

    public final void setBottomPanelStyle(PanelStyle panelStyle) {
        this.bottomPanelStyle.setValue(this, propertyDelegates[4], panelStyle);
    }

    /**
     * Changes the color and type between disable() and reset() and clears syncState. Other
     * background fields, such as bgImg and the gradient colors, keep their earlier values, and the
     * cached renderer is replaced only if the type was not COLOR.
     */
    public final void setColorBackground(int color) {
        disable();
        setBgColor(color);
        setBackgroundType(BackgroundType.COLOR);
        this.syncState = null;
        reset();
    }

    public final void setCursorColor(int color) {
        this.cursorColor.setValue(this, propertyDelegates[6], Integer.valueOf(color));
    }

    /**
     * Writes the three gradient colors before switching to GRADIENT, all inside the
     * disable()/reset() pair. If the type was already GRADIENT, getRenderer keeps returning the
     * cached renderer.
     */
    public final void setGradient(int baseColor, int startColor, int endColor) {
        disable();
        setGradientBaseColor(baseColor);
        setGradientStartColor(startColor);
        setGradientEndColor(endColor);
        setBackgroundType(BackgroundType.GRADIENT);
        this.syncState = null;
        reset();
    }

    public final void setGradientBaseColor(int color) {
        this.gradientBaseColor.setValue(this, propertyDelegates[14], Integer.valueOf(color));
    }

    public final void setGradientEndColor(int color) {
        this.gradientEndColor.setValue(this, propertyDelegates[16], Integer.valueOf(color));
    }

    public final void setGradientStartColor(int color) {
        this.gradientStartColor.setValue(this, propertyDelegates[15], Integer.valueOf(color));
    }

    /**
     * Stores the image path and switches to IMAGE inside the disable()/reset() pair, then clears
     * syncState; bgImgAlpha and bgImgBaseColor keep their values.
     */
    public final void setImageBackground(String path) {
        disable();
        setBgImg(path);
        setBackgroundType(BackgroundType.IMAGE);
        this.syncState = null;
        reset();
    }

    public final void setLightNavBar(boolean enabled) {
        this.lightNavBar.setValue(this, propertyDelegates[1], Boolean.valueOf(enabled));
    }

    public final void setLightStatusBar(boolean enabled) {
        this.lightStatusBar.setValue(this, propertyDelegates[0], Boolean.valueOf(enabled));
    }

    public final void setPreviewCenter(float center) {
        this.previewCenter.setValue(this, propertyDelegates[12], Float.valueOf(center));
    }

    public final void setSyncState(Terrain terrain) {
        this.syncState = terrain;
    }

    public final void setTextColor(int color) {
        this.textColor.setValue(this, propertyDelegates[5], Integer.valueOf(color));
    }

    public final void setTopBarStyle(BarStyle barStyle) {
        this.topBarStyle.setValue(this, propertyDelegates[2], barStyle);
    }

    public final void setTopButtonStyle(BindPayload bindPayload) {
        this.topButtonStyle.setValue(this, propertyDelegates[3], bindPayload);
    }

    public String toString() {
        return super.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writing is delegated to PaperThemeParceler, and the layout it writes has to match what
     * PaperThemeParceler.read consumes in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int i) {
        PaperThemeParceler.write(this, dest, i);
    }

    public final void setBgRes(PaperResource paperResource) {
        this.bgRes.setValue(this, propertyDelegates[8], paperResource);
    }

    public final void setBgImg(String str) {
        this.bgImg.setValue(this, propertyDelegates[9], str);
    }

    public PaperTheme(Parcel parcel) {
        // this() runs first so every delegate exists with its default value; the read then
        // overwrites those values from the parcel.
        this();
        PaperThemeParceler.read(this, parcel);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
