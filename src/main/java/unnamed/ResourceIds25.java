/*
 * Fixed integer resource ids for attributes, plus two ids taken from core.writer.R.
 */
package unnamed;

public final class ResourceIds25 {
   /**
    * Plain numeric constants; they must match the ids in the generated resources or lookups will
    * resolve to the wrong attribute.
    */
   public static int classAttr = 2130771993;
   public static int catchAttr = 2130771992;
   public static int breakAttr = 2130771990;
   public static int thisAttr = 2130771989;
   public static int gotoAttr = 2130771988;
   public static int elseAttr = 2130771987;
   public static int caseAttr = 2130771986;
   public static int tryAttr = 2130771985;
   public static int newAttr = 2130771983;
   public static int forAttr = 2130771981;
   public static int finalAttr = 2130772000;
   public static int constAttr = 2130771999;
   /**
    * These two take their values from the generated R class, so they follow resource regeneration.
    */
   public static int classId = core.writer.R.color.tunerIndicator;
   public static int breakId = core.writer.R.string.breakId;
}
