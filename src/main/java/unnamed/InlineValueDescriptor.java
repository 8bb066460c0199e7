/*
 * Serial descriptor for an inline value class: isInline always reports true. Equality checks, in
 * order, the name, the inline flag, the values array and the size, and then the name and type info
 * of each element.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class InlineValueDescriptor extends GeneratedClassDescriptor {
   public final boolean inlineFlag;

   public InlineValueDescriptor(String serialName, PluginSerializer<?> generatedSerializer) {
      super(serialName, generatedSerializer, 1);
      this.inlineFlag = true;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof InlineValueDescriptor)) {
         return false;
      } else if (!Intrinsics.areEqual(this.getName(), ((ParameterizedElement)o).getName())) {
         return false;
      } else if (((InlineValueDescriptor)o).isInline() && Arrays.equals(this.getValues(), ((InlineValueDescriptor)o).getValues()) && this.getSize() == ((ParameterizedElement)o).getSize()) {
         int size = this.getSize();

         for (int i = 0; i < size; ++i) {
            // At each index both the element name and its type info must match; the first
            // difference returns false.
            if (!Intrinsics.areEqual(this.withOffset(i).getName(), ((ParameterizedElement)o).withOffset(i).getName())) {
               return false;
            }

            if (!Intrinsics.areEqual(this.withOffset(i).getTypeInfo(), ((ParameterizedElement)o).withOffset(i).getTypeInfo())) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Scales the parent hash by 31, which gives a different value from a plain parent descriptor
      // with the same hash.
      return super.hashCode() * 31;
   }

   @Override
   public boolean isInline() {
      return this.inlineFlag;
   }
}
