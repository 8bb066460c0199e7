/*
 * Holds Android resource ids as mutable static ints, most of them copied from the dimension ids of
 * core.writer.R and DimenResIds when the class is initialized.
 */
package unnamed;

public final class ResourceIds8 {
   /**
    * A literal id rather than a reference to a generated resource field.
    */
   public static int resourceId = 2130969937;

   public ResourceIds8() {
      super();
   }
   public static int listItemPadding = core.writer.R.dimen.listItemPadding;
   public static int defaultId = DimenResIds.dimenDefault;
   public static int staticId = DimenResIds.dimenStatic;
   public static int copyablePadding = core.writer.R.dimen.linkCopyablePadding;
   public static int extendsId = core.writer.R.dimen.explorerBarHeight;
   public static int tunerSpacing = core.writer.R.dimen.tunerSpacing;
}
