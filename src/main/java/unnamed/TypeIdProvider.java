/*
 * Reports LANDSCAPE_PADDING's enum number as its offset type, read once at construction.
 */
package unnamed;

public final class TypeIdProvider extends LandscapePaddingDecoration {
   public final int typeId;

   public TypeIdProvider() {
      this.typeId = ProtoEnumHolder.LANDSCAPE_PADDING.getNumber();
   }

   @Override
   public int getOffsetType() {
      return this.typeId;
   }
}
