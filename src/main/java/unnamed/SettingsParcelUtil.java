/*
 * Serializes ThemeConfig to and from a Parcel, and copies one config into another. Writing and
 * reading must keep the same field order because a Parcel carries no field names. Enums travel as
 * ordinals and booleans as 1 or 0. Reading keeps the current value for an unknown ordinal, and
 * skips the last two fields when the parcel ends early.
 */
package unnamed;

import android.os.Parcel;
import kotlin.collections.ArraysKt;

public final class SettingsParcelUtil {
    /**
     * Returns the same Parcel for chaining. The flags argument is not used.
     */
    public static final Parcel writeSettingsToParcel(ThemeConfig config, Parcel dest, int flags) {
        dest.writeInt(config.getTextColor());
        // Ordinals follow enum declaration order, so reordering constants changes how stored
        // parcels read back.
        dest.writeInt(config.getBgMode().ordinal());
        dest.writeInt(config.getBgColor());
        dest.writeInt(config.getBgRes().ordinal());
        dest.writeString(config.getBgImg());
        dest.writeInt(config.getBgImgAlpha());
        dest.writeInt(config.getTopBarStyle().ordinal());
        dest.writeInt(config.getBgImgBaseColor());
        dest.writeFloat(config.getPreviewCenter());
        dest.writeFloat(config.getAspectCenter());
        dest.writeInt(config.getGradientStartColor());
        dest.writeInt(config.getGradientEndColor());
        dest.writeInt(config.getGradientBaseColor());
        dest.writeInt(config.getTopButtonStyle().ordinal());
        dest.writeInt(config.getLightStatusBar() ? 1 : 0);
        dest.writeInt(config.getBottomPanelStyle().ordinal());
        dest.writeInt(config.getLightNavBar() ? 1 : 0);
        dest.writeInt(config.getCursorColor());
        return dest;
    }

    public static final ThemeConfig copySettings(ThemeConfig original) {
        // The copy gets the same listener object as the original, not a separate one.
        ThemeConfig copy = new ThemeConfig();
        copyFields(copy, original);
        return copy;
    }

    public static final void readSettingsFromParcel(ThemeConfig config, Parcel source) {
        config.setTextColor(source.readInt());
        int bgModeIndex = source.readInt();
        // getOrNull returns null for an index outside values(), for example ordinal 7 with five
        // constants. The current bgMode is then kept instead of an exception being thrown.
        StyleKeys styleKeys = ArraysKt.getOrNull(StyleKeys.values(), bgModeIndex);
        config.setBgMode(styleKeys != null ? styleKeys : config.getBgMode());
        config.setBgColor(source.readInt());
        int bgResIndex = source.readInt();
        PaperResource backgroundRes = ArraysKt.getOrNull(PaperResource.values(), bgResIndex);
        config.setBgRes(backgroundRes != null ? backgroundRes : config.getBgRes());
        // readString returns null when null was written, so bgImg round-trips as null.
        config.setBgImg(source.readString());
        config.setBgImgAlpha(source.readInt());
        int topBarStyleIndex = source.readInt();
        BackgroundColor backgroundColor = ArraysKt.getOrNull(BackgroundColor.values(), topBarStyleIndex);
        config.setTopBarStyle(backgroundColor != null ? backgroundColor : config.getTopBarStyle());
        config.setBgImgBaseColor(source.readInt());
        config.setPreviewCenter(source.readFloat());
        config.setAspectCenter(source.readFloat());
        config.setGradientStartColor(source.readInt());
        config.setGradientEndColor(source.readInt());
        config.setGradientBaseColor(source.readInt());
        int topButtonStyleIndex = source.readInt();
        CardModel cardModel = ArraysKt.getOrNull(CardModel.values(), topButtonStyleIndex);
        config.setTopButtonStyle(cardModel != null ? cardModel : config.getTopButtonStyle());
        // Any stored value other than 1 reads as false.
        config.setLightStatusBar(source.readInt() == 1);
        int bottomPanelStyleIndex = source.readInt();
        ColorValue colorValue = ArraysKt.getOrNull(ColorValue.values(), bottomPanelStyleIndex);
        config.setBottomPanelStyle(colorValue != null ? colorValue : config.getBottomPanelStyle());
        // Parcels written by older versions may end before these fields
        if (source.dataAvail() > 0) {
            config.setLightNavBar(source.readInt() == 1);
        }
        // Checked separately, so a parcel that holds lightNavBar but not cursorColor still reads
        // the first field.
        if (source.dataAvail() > 0) {
            config.setCursorColor(source.readInt());
        }
    }

    /**
     * Mutes the target first (disable), then sets every field. reset fires the callback once at the end, so
     * listeners see only the finished state.
     */
    public static final void copyFields(ThemeConfig target, ThemeConfig style) {
        target.disable();
        target.setListener(style.getListener());
        target.setTextColor(style.getTextColor());
        target.setCursorColor(style.getCursorColor());
        target.setBgMode(style.getBgMode());
        target.setBgColor(style.getBgColor());
        target.setBgRes(style.getBgRes());
        target.setBgImg(style.getBgImg());
        target.setBgImgAlpha(style.getBgImgAlpha());
        target.setTopBarStyle(style.getTopBarStyle());
        target.setBgImgBaseColor(style.getBgImgBaseColor());
        target.setPreviewCenter(style.getPreviewCenter());
        target.setAspectCenter(style.getAspectCenter());
        target.setGradientBaseColor(style.getGradientBaseColor());
        target.setGradientStartColor(style.getGradientStartColor());
        target.setGradientEndColor(style.getGradientEndColor());
        target.setTopButtonStyle(style.getTopButtonStyle());
        target.setLightStatusBar(style.getLightStatusBar());
        target.setLightNavBar(style.getLightNavBar());
        target.setBottomPanelStyle(style.getBottomPanelStyle());
        target.reset();
    }
}
