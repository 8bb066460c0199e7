/*
 * Static table of dimension resource identifiers. Each field is non-final and holds a literal id,
 * except gridSpacing, which takes its value from core.writer.R.dimen when this class initializes.
 */
package unnamed;

public final class DimenIds {
    public static int dimenIdEighth = 2131165331;
    public static int dimenIdFifth = 2131165328;
    public static int dimenIdFirst = 2131165304;
    public static int dimenIdFourth = 2131165307;
    public static int dimenIdNinth = 2131165332;
    public static int dimenIdSecond = 2131165305;
    public static int dimenIdSeventh = 2131165330;
    public static int dimenIdSixth = 2131165329;
    public static int dimenIdTenth = 2131165333;
    public static int gridSpacing = core.writer.R.dimen.gridSpacing;
    public static int dimenIdThird = 2131165306;
}
