/*
 * Holds a table of public static int ids in one final class, read directly by field name. The
 * fields are not final, so they are not compile-time constants. Each read loads the current field
 * value, and an assignment from anywhere changes what every later reader sees.
 */
package unnamed;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Instances carry no state,
 * since every field is static.
 */
public final class AttrIds7 {
   /**
    * All values lie between 2130968721 and 2130970377, and no two fields share a value, so any
    * value maps back to exactly one field.
    */
   public static int attrA = 2130969790;
   public static int abstractAttr = 2130969760;
   public static int attrB = 2130969792;
   public static int breakAttr = 2130968978;
   public static int attrC = 2130969796;
   public static int caseAttr = 2130968893;
   public static int catchAttr = 2130968985;
   public static int classAttr = 2130968987;
   public static int constAttr = 2130969064;
   public static int continueAttr = 2130969774;
   public static int attrD = 2130969812;
   public static int defaultAttr = 2130969664;
   public static int attrE = 2130969830;
   public static int elseAttr = 2130968932;
   public static int extendsAttr = 2130969672;
   public static int attrF = 2130969975;
   public static int finalAttr = 2130969198;
   public static int finallyAttr = 2130969675;
   public static int forAttr = 2130968721;
   public static int attrG = 2130969986;
   public static int gotoAttr = 2130968962;
   public static int attrH = 2130970025;
   /**
    * attrI, attrJ, attrK, attrL, attrM, attrN and attrO hold seven consecutive values, from
    * 2130970070 to 2130970076, although other fields are declared between them.
    */
   public static int attrI = 2130970070;
   public static int implementsAttr = 2130969784;
   public static int importAttr = 2130969348;
   public static int instanceofAttr = 2130969788;
   public static int interfaceAttr = 2130969780;
   public static int attrJ = 2130970071;
   public static int attrK = 2130970072;
   public static int attrL = 2130970073;
   public static int attrM = 2130970074;
   public static int attrN = 2130970075;
   public static int nativeAttr = 2130969462;
   public static int newAttr = 2130968758;
   public static int attrO = 2130970076;
   public static int attrP = 2130970139;
   public static int packageAttr = 2130969685;
   public static int privateAttr = 2130969692;
   public static int protectedAttr = 2130969782;
   public static int publicAttr = 2130969463;
   public static int attrQ = 2130970156;
   public static int attrR = 2130970183;
   public static int returnAttr = 2130969646;
   public static int attrS = 2130970198;
   public static int staticAttr = 2130969647;
   public static int strictfpAttr = 2130969777;
   public static int superAttr = 2130969199;
   public static int switchAttr = 2130969649;
   public static int synchronizedAttr = 2130969789;
   public static int attrT = 2130970217;
   public static int thisAttr = 2130968964;
   public static int throwAttr = 2130969200;
   public static int throwsAttr = 2130969650;
   public static int transientAttr = 2130969783;
   public static int tryAttr = 2130968804;
   public static int attrU = 2130970377;
   public static int volatileAttr = 2130969778;
   public static int whileAttr = 2130969340;
}
