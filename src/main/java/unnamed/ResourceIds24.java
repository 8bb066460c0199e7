/*
 * Holds public static int resource identifiers: the first group is hard-coded numbers, and most of
 * the rest are read from R.color of the core.writer package.
 */
package unnamed;

import core.writer.R;

public final class ResourceIds24 {
    /**
     * The fields are not final, so any caller can reassign them at runtime.
     */
    public static int breakId = 2131099987;
    public static int caseId = 2131099829;
    public static int catchId = 2131100070;
    public static int classId = 2131100071;
    public static int constId = 2131100080;
    public static int elseId = 2131099908;
    public static int finalId = 2131100082;
    public static int forId = 2131099734;
    public static int gotoId = 2131099953;
    public static int importId = 2131101038;
    public static int nativeId = 2131101041;
    public static int newId = 2131099786;
    /**
     * This one and the colour and tint fields below copy the core.writer R.color constants when
     * the class loads.
     */
    public static int publicId = R.color.publicId;
    public static int returnId = 2131101047;
    public static int staticId = 2131101048;
    public static int superId = 2131100084;
    public static int thisId = 2131099954;
    public static int throwId = 2131100107;
    public static int tryId = 2131099817;
    public static int whileId = 2131100170;
    public static int neutralColor = R.color.neutralColor;
    public static int darkBackgroundColor = R.color.darkBackgroundColor;
    public static int lightBackgroundColor = R.color.lightBackgroundColor;
    public static int desertCursorColor = R.color.desertCursorColor;
    public static int nightSkyCursorColor = R.color.nightSkyCursorColor;
    public static int bonfireCursorColor = R.color.bonfireCursorColor;
    public static int preferenceIconTint = R.color.preferenceIconTint;
    public static int iconTint = R.color.reward_icon_tint;
    public static int starTint = R.color.starTint;
}
