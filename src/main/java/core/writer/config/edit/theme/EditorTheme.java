/*
 * Holds the editor's look: text colour, a colour or image background, the image's alpha and base
 * colour, a preview position and a top bar style. It converts this to and from a Parcel and a set
 * of "key:value" strings, and toString gives a JSON-style text. Setters change a field and then
 * call notifyChanged, which runs the single listener. getDelegate builds a ColorThemeDelegate or
 * ImageThemeDelegate that matches bgType and caches it until bgType changes.
 */
package core.writer.config.edit.theme;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.app.editor.theme.delegate.ColorThemeDelegate;
import common.app.editor.theme.delegate.ImageThemeDelegate;
import common.app.editor.theme.delegate.ThemeDelegate;
import common.core.util.ArrayUtil;
import common.core.util.callback.Callback;
import common.core.util.callback.Callbacks;

import java.util.HashSet;
import java.util.Set;

/**
 * 主题
 */
public class EditorTheme implements Cloneable, Parcelable {
    /**
     * 文本颜色
     */
    public int textColor = Color.BLACK;

    /**
     * 背景类型
     */
    public int bgType = 0;

    /**
     * 背景色
     */
    public int bgColor = Color.WHITE;

    /**
     * 背景图
     */
    public String bgImg;

    /**
     * 背景图透明度
     */
    public int bgImgAlpha = 255;

    /**
     * 背景图基色
     */
    public int bgImgBaseColor = -1;

    /**
     * 图片预览middle
     */
    public float previewCenter = -1;

    /**
     * 顶部栏样式
     */
    public int topBarStyle = 0;

    /**
     * Built lazily by getDelegate and not written to the Parcel or the string set; transient also
     * keeps it out of Java serialization.
     */
    public transient ThemeDelegate themeDelegate;

    /**
     * Only one listener is held and setListener replaces it. copyFrom and the Parcel do not carry
     * it, while clone shares it.
     */
    public Callback<Void> listener;

    public EditorTheme() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field has to be
     * added to both in the same position.
     */
    public EditorTheme(Parcel in) {
        textColor = in.readInt();
        bgType = in.readInt();
        bgColor = in.readInt();
        bgImg = in.readString();
        bgImgAlpha = in.readInt();
        bgImgBaseColor = in.readInt();
        previewCenter = in.readFloat();
        topBarStyle = in.readInt();
    }

    public static final Creator<EditorTheme> CREATOR = new Creator<EditorTheme>() {
        @Override
        public EditorTheme createFromParcel(Parcel in) {
            return new EditorTheme(in);
        }

        @Override
        public EditorTheme[] newArray(int size) {
            return new EditorTheme[size];
        }
    };

    /**
     * 转编辑器主题从字符串集合
     *
     * @param stringSet 字符串集合
     * @return {@link EditorTheme}
     */
    public static EditorTheme fromStringSet(Set<String> stringSet) {
        // When ArrayUtil.isEmpty reports the set as empty, null is returned instead of a default
        // theme.
        if (ArrayUtil.isEmpty(stringSet)) {
            return null;
        }
        EditorTheme theme = new EditorTheme();

        for (String string : stringSet) {
            // Each entry is split at its first colon, so the value may itself contain colons.
            // Example: "bgImg:/a:b.png" gives key "bgImg" and value "/a:b.png". "bgType:" has no
            // value, is skipped, and leaves the default.
            int p = string.indexOf(":");
            String key = string.substring(0, p);
            String value = p + 1 < string.length() ? string.substring(p + 1) : null;
            if (TextUtils.isEmpty(key) || (TextUtils.isEmpty(value))) {
                continue;
            }
            // Unknown keys are ignored, and keys that are absent leave the default set by the
            // no-argument constructor.
            switch (key) {
                case "textColor":
                    theme.textColor = ArrayUtil.parseInt(value, theme.textColor);
                    break;
                case "bgType":
                    theme.bgType = ArrayUtil.parseInt(value, theme.bgType);
                    break;
                case "bgColor":
                    theme.bgColor = ArrayUtil.parseInt(value, theme.bgColor);
                    break;
                case "bgImg":
                    // The text "null" in any letter case counts as no image and leaves bgImg null.
                    if (!"null".equalsIgnoreCase(value)) {
                        theme.bgImg = value;
                    }
                    break;
                case "bgImgAlpha":
                    theme.bgImgAlpha = ArrayUtil.toInt(value);
                    break;
                case "bgImgBaseColor":
                    theme.bgImgBaseColor = ArrayUtil.parseInt(value, theme.bgImgBaseColor);
                    break;
                case "previewCenter":
                    theme.previewCenter = ArrayUtil.parseFloat(value, -1);
                    break;
                case "topBarStyle":
                    theme.topBarStyle = ArrayUtil.parseInt(value, 0);
                    break;
                default:
                    break;
            }
        }

        return theme;
    }

    /**
     * 至字串组
     *
     * @return {@link Set<String>}
     */
    public Set<String> toStringSet() {
        // Every field is written except bgImg, which is left out when null or empty. Values use
        // Java's default number text; for example, the default white background is written as
        // "bgColor:-1" and the default preview as "previewCenter:-1.0".
        Set<String> stringSet = new HashSet<>(5);

        stringSet.add("textColor:" + textColor);
        stringSet.add("bgType:" + bgType);
        stringSet.add("bgColor:" + bgColor);
        if (!TextUtils.isEmpty(bgImg)) {
            stringSet.add("bgImg:" + bgImg);
        }
        stringSet.add("bgImgAlpha:" + bgImgAlpha);
        stringSet.add("topBarStyle:" + topBarStyle);
        stringSet.add("bgImgBaseColor:" + bgImgBaseColor);
        stringSet.add("previewCenter:" + previewCenter);
        return stringSet;
    }

    @Override
    public EditorTheme clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the listener and the cached
            // themeDelegate reference with this theme.
            return (EditorTheme) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置listener
     *
     * @param listener 监听
     */
    public void setListener(Callback<Void> listener) {
        this.listener = listener;
    }

    /**
     * 获取颜色argb
     *
     * @return int
     */
    public int getBgColorArgb() {
        // ORing with 0xff000000 makes the colour fully opaque whatever alpha it has stored.
        // Example: 0x80336699 becomes 0xff336699.
        return 0xff000000 | bgColor;
    }

    /**
     * 获取bgImg
     *
     * @return {@link String}
     */
    public String getBgImg() {
        return bgImg;
    }

    /**
     * 获取bgImgAlpha
     *
     * @return int
     */
    public int getBgImgAlpha() {
        return bgImgAlpha;
    }

    /**
     * 获取bgImgBaseColorArgb
     *
     * @return int
     */
    public int getBgImgBaseColorArgb() {
        // Opacity is forced in the same way; the default -1 (0xffffffff) stays opaque white.
        return 0xff000000 | bgImgBaseColor;
    }

    /**
     * 获取delegate
     *
     * @return {@link ThemeDelegate}
     */
    public ThemeDelegate getDelegate() {
        // A cached delegate is reused while its type equals bgType; once setBgColor or setBgImg
        // changes bgType, the next call builds a new one. bgType 0 maps to colour and 1 to image.
        // Any other value, for example one read from a string set, throws IllegalStateException.
        if (themeDelegate == null || themeDelegate.type != bgType) {
            switch (bgType) {
                case 0:
                    themeDelegate = new ColorThemeDelegate();
                    break;
                case 1:
                    themeDelegate = new ImageThemeDelegate();
                    break;
                default:
                    throw new IllegalStateException();
            }
            themeDelegate.setTheme(this);
        }

        return themeDelegate;
    }

    /**
     * 获取bgType
     *
     * @return int
     */
    public int getBgType() {
        return bgType;
    }

    /**
     * 获取textColor
     *
     * @return int
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 获取topBarStyle
     *
     * @return int
     */
    public int getTopBarStyle() {
        return topBarStyle;
    }

    /**
     * 告诉修改
     */
    public final void notifyChanged() {
        Callbacks.call(listener);
    }

    /**
     * 复制从
     *
     * @param theme 主题
     */
    public void copyFrom(EditorTheme theme) {
        // Copies the eight stored fields but not the listener or themeDelegate, then notifies this
        // theme's listener once for the whole copy.
        this.textColor = theme.textColor;
        this.bgType = theme.bgType;
        this.bgColor = theme.bgColor;
        this.bgImg = theme.bgImg;
        this.bgImgAlpha = theme.bgImgAlpha;
        this.bgImgBaseColor = theme.bgImgBaseColor;
        this.previewCenter = theme.previewCenter;
        this.topBarStyle = theme.topBarStyle;

        notifyChanged();
    }

    /**
     * 设置背景颜色
     *
     * @param bgColor 背景色
     */
    public void setBgColor(int bgColor) {
        // Picking a colour also switches the background type to colour, so the next getDelegate
        // returns a ColorThemeDelegate; bgImg is left as it was.
        this.bgType = 0;
        this.bgColor = bgColor;
        notifyChanged();
    }

    /**
     * 设置bgImg
     *
     * @param bgImg bg img
     */
    public void setBgImg(String bgImg) {
        // Setting an image switches bgType to 1, the image type, and leaves bgColor as it was.
        this.bgType = 1;
        this.bgImg = bgImg;
        notifyChanged();
    }

    @Override
    public String toString() {
        return "{"
                + "\"textColor\":" + textColor
                + ",\"bgType\":" + bgType
                + ",\"bgColor\":" + bgColor
                + ",\"bgImg\":\"" + bgImg + '\"'
                + ",\"bgImgAlpha\":" + bgImgAlpha
                + ",\"bgImgBaseColor\":" + bgImgBaseColor
                + ",\"previewCenter\":" + previewCenter
                + ",\"topBarStyle\":" + topBarStyle
                + '}';
    }

    /**
     * 设置bgImgAlpha
     *
     * @param bgImgAlpha bg img alpha
     */
    public void setBgImgAlpha(int bgImgAlpha) {
        this.bgImgAlpha = bgImgAlpha;
        notifyChanged();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor; bgImg may be null, and writeString
        // accepts null.
        parcel.writeInt(textColor);
        parcel.writeInt(bgType);
        parcel.writeInt(bgColor);
        parcel.writeString(bgImg);
        parcel.writeInt(bgImgAlpha);
        parcel.writeInt(bgImgBaseColor);
        parcel.writeFloat(previewCenter);
        parcel.writeInt(topBarStyle);
    }

    /**
     * 设置bgImgBaseColor
     *
     * @param bgImgBaseColor bg img基础颜色
     */
    public void setBgImgBaseColor(int bgImgBaseColor) {
        this.bgImgBaseColor = bgImgBaseColor;
        notifyChanged();
    }

    /**
     * 设置textColor
     *
     * @param textColor text color
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyChanged();
    }

    /**
     * 设置topBarStyle
     *
     * @param topBarStyle top bar style
     */
    public void setTopBarStyle(int topBarStyle) {
        this.topBarStyle = topBarStyle;
        notifyChanged();
    }
}
