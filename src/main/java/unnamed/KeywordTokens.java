/*
 * Holds int token constants named after Java keywords, numbered 1 to 39, plus a 40-entry int array
 * filled once when the class loads. All of these are plain public static fields with no methods,
 * so callers read them directly. Every token value is a valid index into resourceIds, and index 0
 * has no token.
 */
package unnamed;

public final class KeywordTokens {
   /**
    * Values rise by one in declaration order, from tryToken at 1 to synchronizedToken at 36.
    */
   public static int tryToken = 1;
   public static int caseToken = 2;
   public static int elseToken = 3;
   public static int gotoToken = 4;
   public static int thisToken = 5;
   public static int breakToken = 6;
   public static int catchToken = 7;
   public static int classToken = 8;
   public static int constToken = 9;
   public static int finalToken = 10;
   public static int superToken = 11;
   public static int throwToken = 12;
   public static int whileToken = 13;
   public static int importToken = 14;
   public static int nativeToken = 15;
   public static int newToken = 16;
   public static int publicToken = 17;
   public static int returnToken = 18;
   public static int staticToken = 19;
   public static int switchToken = 20;
   public static int throwsToken = 21;
   public static int defaultToken = 22;
   public static int extendsToken = 23;
   public static int finallyToken = 24;
   public static int packageToken = 25;
   public static int privateToken = 26;
   public static int abstractToken = 27;
   public static int continueToken = 28;
   public static int strictfpToken = 29;
   public static int volatileToken = 30;
   public static int interfaceToken = 31;
   public static int protectedToken = 32;
   public static int transientToken = 33;
   public static int implementsToken = 34;
   public static int instanceofToken = 35;
   public static int synchronizedToken = 36;
   /**
    * These three continue the same sequence at 37, 38 and 39.
    */
   public static int pendingTokenA = 37;
   public static int pendingTokenB = 38;
   public static int pendingTokenC = 39;
   /**
    * Set only by the static block below, to an array of exactly 40 entries.
    */
   public static int[] resourceIds;

   static {
      // Sized 40 so that indices 0 to 39 cover every token value from 1 to 39, plus slot 0.
      int[] ids = new int[40];
      ids[0] = 2130969063;
      ids[1] = 2130969076;
      ids[2] = 2130969077;
      ids[3] = 2130969078;
      ids[4] = 2130969079;
      ids[5] = 2130969080;
      ids[6] = 2130969081;
      ids[7] = 2130969082;
      ids[8] = 2130969083;
      ids[9] = 2130969084;
      ids[10] = 2130969085;
      ids[11] = 2130969086;
      ids[12] = 2130969087;
      ids[13] = 2130969088;
      ids[14] = 2130969089;
      ids[15] = 2130969090;
      ids[16] = 2130969091;
      ids[17] = 2130969092;
      ids[18] = 2130969093;
      ids[19] = 2130969094;
      ids[20] = 2130969095;
      ids[21] = 2130969096;
      ids[22] = 2130969097;
      ids[23] = 2130969098;
      ids[24] = 2130969099;
      ids[25] = 2130969100;
      ids[26] = 2130969101;
      ids[27] = 2130969102;
      ids[28] = 2130969103;
      ids[29] = 2130969104;
      ids[30] = 2130969105;
      ids[31] = 2130969106;
      ids[32] = 2130969107;
      ids[33] = 2130969108;
      ids[34] = 2130969109;
      ids[35] = 2130969110;
      ids[36] = 2130969111;
      ids[37] = 2130969112;
      ids[38] = 2130969113;
      ids[39] = 2130969114;
      resourceIds = ids;
   }
}
