package unnamed;

public final class zw extends u26 {
   public zw(sg9 element) {
      super(element, null);
   }

   /**
    * Always reports kotlin.collections.ArrayList, whatever the element.
    */
   @Override
   public String catch__2() {
      return "kotlin.collections.ArrayList";
   }
}
