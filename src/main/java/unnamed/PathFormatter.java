/*
 * Builds dotted paths while reading nested elements. Each segment combines the name at an index
 * with the stack top, or with an empty parent at the root. rootPath gives "$" for an empty stack,
 * or else "$." followed by the stack entries joined with dots, such as "$.a.b".
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public abstract class PathFormatter extends StackedReader<String> {
     public abstract String combine(String parent, String name);

     public String getRawValue(ParameterizedElement value, int currentIndex) {
       value.getClass();
       return value.getNameAt(currentIndex);
      }

     @Override
     public final String readValue(ParameterizedElement value, int currentIndex) {
       value.getClass();
       return this.formatSegment(this.getRawValue(value, currentIndex));
      }

     public final String formatSegment(String name) {
       name.getClass();
       String top = (String)this.peek();
       String parent = top;
       if(top == null) {
          parent = "";
       }

       return this.combine(parent, name);
      }

     public final String rootPath() {
       return this.getStack().isEmpty()?"$":CollectionsKt.joinToString(
               this.getStack(), ".", "$.", "", -1, "...", null);
      }
}
