package unnamed;

import android.os.Parcel;
import kotlin.collections.CollectionsKt;

public final class SettingsParcelUtil {
    /**
     * The write order must match readSettingsFromParcel field for field. Enums are written as
     * ordinals and booleans as 1/0. New fields must go at the end, with a dataAvail guard on read.
     */
    public static final Parcel writeSettingsToParcel(ThemeConfig config, Parcel dest, int flags) {
        dest.writeInt(config.getTextColor2());
        dest.writeInt(config.getBgMode().ordinal());
        dest.writeInt(config.getBgColor2());
        dest.writeInt(config.getBgRes2().ordinal());
        dest.writeString(config.getBgImg2());
        dest.writeInt(config.getBgImgAlpha2());
        dest.writeInt(config.getTopBarStyle2().ordinal());
        dest.writeInt(config.getBgImgBaseColor2());
        dest.writeFloat(config.getPreviewCenter2());
        dest.writeFloat(config.getAspectCenter2());
        dest.writeInt(config.getGradientStartColor2());
        dest.writeInt(config.getGradientEndColor2());
        dest.writeInt(config.getGradientBaseColor2());
        dest.writeInt(config.getTopButtonStyle2().ordinal());
        dest.writeInt(config.isLightStatusBar() ? 1 : 0);
        dest.writeInt(config.getBottomPanelStyle2().ordinal());
        dest.writeInt(config.isLightNavBar() ? 1 : 0);
        dest.writeInt(config.getCursorColor2());
        return dest;
    }

    /**
     * Returns a new config filled by copyFields, including the source's listener.
     */
    public static final ThemeConfig copySettings(ThemeConfig original) {
        ThemeConfig copy = new ThemeConfig();
        copyFields(copy, original);
        return copy;
    }

    public static final void readSettingsFromParcel(ThemeConfig config, Parcel source) {
        config.setTextColor(source.readInt());
        int bgModeIndex = source.readInt();
        // If getOrNull gives null for the ordinal, the config keeps its current value instead of
        // failing.
        StyleKeys styleKeys = CollectionsKt.getOrNull(StyleKeys.entries(), bgModeIndex);
        config.setBgMode(styleKeys != null ? styleKeys : config.getBgMode());
        config.setBgColor(source.readInt());
        int bgResIndex = source.readInt();
        BackgroundRes backgroundRes = CollectionsKt.getOrNull(BackgroundRes.entries(), bgResIndex);
        config.setBgRes(backgroundRes != null ? backgroundRes : config.getBgRes2());
        config.setBgImg(source.readString());
        config.setBgImgAlpha(source.readInt());
        int topBarStyleIndex = source.readInt();
        BackgroundColor backgroundColor = CollectionsKt.getOrNull(BackgroundColor.entries(), topBarStyleIndex);
        config.setTopBarStyle(backgroundColor != null ? backgroundColor : config.getTopBarStyle2());
        config.setBgImgBaseColor(source.readInt());
        config.setPreviewCenter(source.readFloat());
        config.setAspectCenter(source.readFloat());
        config.setGradientStartColor(source.readInt());
        config.setGradientEndColor(source.readInt());
        config.setGradientBaseColor(source.readInt());
        int topButtonStyleIndex = source.readInt();
        CardModel cardModel = CollectionsKt.getOrNull(CardModel.entries(), topButtonStyleIndex);
        config.setTopButtonStyle(cardModel != null ? cardModel : config.getTopButtonStyle2());
        // Any value other than 1 reads as false.
        config.setLightStatusBar(source.readInt() == 1);
        int bottomPanelStyleIndex = source.readInt();
        ColorValue colorValue = CollectionsKt.getOrNull(ColorValue.entries(), bottomPanelStyleIndex);
        config.setBottomPanelStyle(colorValue != null ? colorValue : config.getBottomPanelStyle2());
        // Parcels written by older versions may end before these fields
        if (source.dataAvail() > 0) {
            config.setLightNavBar(source.readInt() == 1);
        }
        if (source.dataAvail() > 0) {
            config.setCursorColor(source.readInt());
        }
    }

    /**
     * Clears customization first, then sets every field. notifyChanged runs once at the end, so
     * listeners see only the finished state.
     */
    public static final void copyFields(ThemeConfig target, ThemeConfig style) {
        target.clearCustomization();
        target.setListener(style.getListener());
        target.setTextColor(style.getTextColor2());
        target.setCursorColor(style.getCursorColor2());
        target.setBgMode(style.getBgMode());
        target.setBgColor(style.getBgColor2());
        target.setBgRes(style.getBgRes2());
        target.setBgImg(style.getBgImg2());
        target.setBgImgAlpha(style.getBgImgAlpha2());
        target.setTopBarStyle(style.getTopBarStyle2());
        target.setBgImgBaseColor(style.getBgImgBaseColor2());
        target.setPreviewCenter(style.getPreviewCenter2());
        target.setAspectCenter(style.getAspectCenter2());
        target.setGradientBaseColor(style.getGradientBaseColor2());
        target.setGradientStartColor(style.getGradientStartColor2());
        target.setGradientEndColor(style.getGradientEndColor2());
        target.setTopButtonStyle(style.getTopButtonStyle2());
        target.setLightStatusBar(style.isLightStatusBar());
        target.setLightNavBar(style.isLightNavBar());
        target.setBottomPanelStyle(style.getBottomPanelStyle2());
        target.notifyChanged();
    }
}
