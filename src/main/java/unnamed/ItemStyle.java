package unnamed;

import core.writer.R;

/**
 * A list row's look: the theme colours of its three text lines and its background.
 */
public enum ItemStyle {
    MAIN(android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.textColorTertiary, R.drawable.bg_row);

    private final int firstTextColor;
    private final int secondTextColor;
    private final int thirdTextColor;
    private final int backgroundRes;

    ItemStyle(int firstTextColor, int secondTextColor, int thirdTextColor, int backgroundRes) {
        this.firstTextColor = firstTextColor;
        this.secondTextColor = secondTextColor;
        this.thirdTextColor = thirdTextColor;
        this.backgroundRes = backgroundRes;
    }

    public final int getFirstTextColor() {
        return firstTextColor;
    }

    public final int getSecondTextColor() {
        return secondTextColor;
    }

    public final int getThirdTextColor() {
        return thirdTextColor;
    }

    public final int backgroundRes() {
        return backgroundRes;
    }
}
