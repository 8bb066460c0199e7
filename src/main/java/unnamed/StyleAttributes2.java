/*
 * Holds public static integer codes and arrays of integer attribute ids, all assigned once in the
 * static initializer. None of the fields is final, so any code can reassign them or change array
 * elements, and every reader shares the same array instances.
 */
package unnamed;

public final class StyleAttributes2 {
   /**
    * The code fields receive the values 1 through 10 below, each value going to exactly one field.
    */
   public static int abstractCode;
   public static int continueCode;
   /**
    * extendsCode has no assignment in the static block, so it keeps the int default 0.
    */
   public static int extendsCode;
   public static int finallyCode;
   public static int interfaceCode;
   public static int packageCode;
   public static int privateCode;
   public static int protectedCode;
   public static int strictfpCode;
   public static int transientCode;
   public static int volatileCode;
   /**
    * Several ids appear in more than one array, but each array is a separate instance, so changing
    * an element in one leaves the others unchanged.
    */
   public static int[] commonStyleables;
   public static int[] androidEnabledAttrs;
   public static int[] androidVisibleAttrs;
   public static int[] emptyAttrs;
   public static int[] iconAttrs;
   public static int[] heightAttrs;
   public static int[] paddingAttrs;
   public static int[] tintAttrs;
   public static int[] textAppearanceAttrs;
   public static int[] classAttrs;
   public static int[] constraintAttrs;
   public static int[] finalAttrs;
   public static int[] superAttrs;
   public static int[] throwAttrs;
   public static int[] whileAttrs;
   public static int[] importAttrs;
   public static int[] nativeAttrs;
   public static int[] publicAttrs;
   public static int[] returnAttrs;
   public static int[] staticAttrs;
   public static int[] switchAttrs;
   public static int[] throwsAttrs;
   public static int[] defaultAttrs;
   public static int[] implementsAttrs;
   public static int[] instanceofAttrs;
   public static int[] synchronizedAttrs;
   public static int[] attrsA;
   public static int[] attrsB;
   public static int[] attrsC;
   public static int[] attrsD;
   public static int[] attrsE;
   public static int[] attrsF;
   public static int[] attrsG;
   public static int[] attrsH;

   static {
      // The assignment order does not follow the values: finallyCode gets 1, packageCode 2 and
      // transientCode 10.
      abstractCode = 4;
      continueCode = 5;
      finallyCode = 1;
      interfaceCode = 8;
      packageCode = 2;
      privateCode = 3;
      protectedCode = 9;
      strictfpCode = 6;
      transientCode = 10;
      volatileCode = 7;
      // Five of the six ids in iconAttrs below also appear here; attrsE shares a run of ids with
      // this array as well.
      commonStyleables = new int[]{
         2130968741, 2130968748, 2130968749, 2130969036, 2130969037, 2130969038, 2130969039,
         2130969040, 2130969041, 2130969126, 2130969154, 2130969155, 2130969197, 2130969386, 2130969394, 2130969409,
         2130969410, 2130969417, 2130969447, 2130969477, 2130969629, 2130969824, 2130969896, 2130969916, 2130969917,
         2130970092, 2130970097, 2130970261, 2130970276
      };
      // The single id here is also the first element of publicAttrs.
      androidEnabledAttrs = new int[]{16842931};
      androidVisibleAttrs = new int[]{16843071};
      // A zero-length array rather than null, so it can be iterated or given a length without a
      // null check.
      emptyAttrs = new int[0];
      iconAttrs = new int[]{2130968741, 2130968748, 2130968917, 2130969386, 2130970097, 2130970276};
      heightAttrs = new int[]{2130969230, 2130969455};
      paddingAttrs = new int[]{16842994, 2130968825, 2130968828, 2130969607, 2130969618, 2130969820, 2130970009, 2130970017};
      tintAttrs = new int[]{16843033, 2130970042, 2130970257, 2130970259};
      textAppearanceAttrs = new int[]{16843074, 2130970249, 2130970250, 2130970251};
      // classAttrs, constraintAttrs and attrsA all start with the same first id.
      classAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      // Its ids 2130969350, 2130969360, 2130970147 and 2130970218 are also the last four elements
      // of attrsD.
      constraintAttrs = new int[]{
         16842804, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130969175,
         2130969176, 2130969177, 2130969178, 2130969180, 2130969181, 2130969182, 2130969183, 2130969201, 2130969302,
         2130969350, 2130969360, 2130969514, 2130969598, 2130970147, 2130970218
      };
      // The longest array here; 2130969409 also appears in commonStyleables, and 16842926 also
      // opens throwsAttrs.
      finalAttrs = new int[]{
         16842839, 16842926, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662,
         2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672,
         2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
         2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
         2130968696, 2130968704, 2130968705, 2130968706, 2130968707, 2130968732, 2130968798, 2130968817, 2130968818,
         2130968819, 2130968820, 2130968821, 2130968831, 2130968832, 2130968862, 2130968874, 2130968934, 2130968935,
         2130968936, 2130968940, 2130968941, 2130968942, 2130968943, 2130968971, 2130968973, 2130968995, 2130969053,
         2130969145, 2130969150, 2130969151, 2130969157, 2130969163, 2130969188, 2130969189, 2130969193, 2130969194,
         2130969196, 2130969409, 2130969437, 2130969601, 2130969602, 2130969603, 2130969604, 2130969619, 2130969620,
         2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969863, 2130969864,
         2130969865, 2130969895, 2130969897, 2130969925, 2130969927, 2130969928, 2130969929, 2130969959, 2130969968,
         2130969970, 2130969971, 2130970029, 2130970030, 2130970110, 2130970182, 2130970184, 2130970185, 2130970186,
         2130970188, 2130970189, 2130970190, 2130970191, 2130970206, 2130970207, 2130970281, 2130970282, 2130970284,
         2130970285, 2130970355, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384,
         2130970385, 2130970386, 2130970387
      };
      superAttrs = new int[]{2130968711};
      throwAttrs = new int[]{16843173, 16843551, 16844359, 2130968712, 2130969501};
      whileAttrs = new int[]{16843015, 2130968822, 2130968833, 2130968834};
      importAttrs = new int[]{2130968724, 2130968725, 2130968770, 2130968933, 2130969179, 2130969367, 2130970028, 2130970229};
      // 2130969155 also appears in commonStyleables, and 16842927 also opens attrsE.
      nativeAttrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969155, 2130969160, 2130969710, 2130970003};
      publicAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
      returnAttrs = new int[]{16843436, 16843437};
      // Five of these six ids also appear in switchAttrs, which has 16843233 where this array has
      // 16843232.
      staticAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      switchAttrs = new int[]{
         16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
         16843234, 16843235, 16843236, 16843237, 16843375, 2130968671, 2130968691, 2130968693, 2130968713,
         2130969035, 2130969429, 2130969430, 2130969834, 2130970001, 2130970287
      };
      throwsAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969912, 2130970085};
      defaultAttrs = new int[]{
         2130968726, 2130968727, 2130969069, 2130969167, 2130969168, 2130969169,
         2130969170, 2130969832, 2130969871, 2130969873, 2130970388
      };
      implementsAttrs = new int[]{16843126, 16843465, 2130969851};
      instanceofAttrs = new int[]{2130970069};
      synchronizedAttrs = new int[]{2130969853, 2130969860};
      attrsA = new int[]{
         16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968717,
         2130968718, 2130968733, 2130968740, 2130968750, 2130968910, 2130969007, 2130969016, 2130969137, 2130969164,
         2130969369, 2130969384, 2130969393, 2130969432, 2130969516, 2130969921, 2130969922, 2130969956, 2130969957,
         2130969958, 2130970091, 2130970101, 2130970348, 2130970361
      };
      // Its last id, 2130969896, also appears in commonStyleables and attrsE.
      attrsB = new int[]{16842930, 16843126, 16843131, 16843362, 2130969896};
      attrsC = new int[]{
         16843044, 16843045, 16843074, 2130970008, 2130970035, 2130970106, 2130970107, 2130970111,
         2130970241, 2130970242, 2130970243, 2130970292, 2130970314, 2130970315
      };
      attrsD = new int[]{
         16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
         16843108, 16843692, 16844165, 2130969350, 2130969360, 2130970147, 2130970218
      };
      attrsE = new int[]{
         16842927, 16843072, 2130968823, 2130968918, 2130968919, 2130969036, 2130969037, 2130969038,
         2130969039, 2130969040, 2130969041, 2130969629, 2130969631, 2130969701, 2130969711, 2130969821, 2130969822,
         2130969896, 2130970092, 2130970095, 2130970096, 2130970261, 2130970265, 2130970266, 2130970267, 2130970268,
         2130970269, 2130970270, 2130970273, 2130970274
      };
      attrsF = new int[]{16842752, 16842970, 2130969855, 2130969858, 2130970228};
      attrsG = new int[]{16842964, 2130968750, 2130968751};
      // Its first id also appears in staticAttrs and switchAttrs, and its second in paddingAttrs.
      attrsH = new int[]{16842960, 16842994, 16842995};
   }
}
