/*
 * Static integer resource ids for keyword labels, one field per keyword. The fields are not final,
 * so they can be reassigned at runtime.
 */
package unnamed;

public final class KeywordLabelIds {
   public static int tryLabel = 2131951628;
   public static int newLabel = 2131951627;
   public static int thisLabel = 2131951632;
   public static int breakLabel = 2131951633;
   public static int gotoLabel = 2131951631;
   public static int catchLabel = 2131951634;
   public static int classLabel = 2131951635;
   public static int finalLabel = 2131951637;
   public static int superLabel = 2131951638;
   public static int constLabel = 2131951636;
   public static int forLabel = 2131951622;
   public static int elseLabel = 2131951630;
   public static int caseLabel = 2131951629;
}
