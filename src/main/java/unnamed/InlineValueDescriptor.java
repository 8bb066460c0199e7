package unnamed;

import java.util.Arrays;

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
      } else if (!di5.try__3(this.getName(), ((ParameterizedElement)o).getName())) {
         return false;
      } else if (((InlineValueDescriptor)o).isInline() && Arrays.equals(this.getValues(), ((InlineValueDescriptor)o).getValues()) && this.getSize() == ((ParameterizedElement)o).getSize()) {
         int size = this.getSize();

         for (int i = 0; i < size; ++i) {
            if (!di5.try__3(this.withOffset(i).getName(), ((ParameterizedElement)o).withOffset(i).getName())) {
               return false;
            }

            if (!di5.try__3(this.withOffset(i).getTypeInfo(), ((ParameterizedElement)o).withOffset(i).getTypeInfo())) {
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
      return super.hashCode() * 31;
   }

   @Override
   public boolean isInline() {
      return this.inlineFlag;
   }
}
