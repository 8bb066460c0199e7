/*
 * Immutable description of a named element with indexed children. Per-index names, child
 * descriptors, annotation lists and optional flags are copied out of an ElementRegistry when it is
 * constructed, and a name-to-index map built from the name array backs indexOf. Equality compares
 * the name, a separate parameterList, the size and each child's name and type info. The hash is
 * computed lazily from parameterList.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FunctionDescriptor implements ParameterizedElement, NameSetProvider {
   public final String name;
   public final ResultBase origin;
   public final int arity;
   public final List<Annotation> annotations;
   public final Set<String> nameSet;
   public final String[] nameArray;
   public final ParameterizedElement[] parameters;
   public final List<Annotation>[] annotationLists;
   public final boolean[] nullableFlags;
   public final Map<String, Integer> indexByName;
   public final ParameterizedElement[] parameterList;
   public final LazyValue hashLazy;

   /**
    * arity is stored as given and is not checked against the lengths of the registry's lists. The
    * indexed accessors rely on those lengths matching.
    */
   public FunctionDescriptor(
      String name, ResultBase origin, int arity, List<? extends ParameterizedElement> parameterElements, ElementRegistry registry
   ) {
      this.name = name;
      this.origin = origin;
      this.arity = arity;
      this.annotations = registry.getAnnotations();
      this.nameSet = CollectionConversions.toSet(registry.getNames());
      this.nameArray = registry.getNames().toArray(new String[0]);
      this.parameters = DescriptorArrays.fromList(registry.getDescriptors());
      List[] lists = registry.getAnnotationLists().toArray(new List[0]);
      this.annotationLists = lists;
      this.nullableFlags = CollectionConversions.toBooleanArray(registry.getOptionalFlags());
      // Pairs each name with its position, so names [a, b] give the map {a=0, b=1}. The list's
      // initial capacity falls back to 10 when the iterable's size is unknown.
      Iterable indexedNames = ByteArrays.indexed(this.nameArray);
      Collection pairs = new ArrayList(CollectionSizes.sizeOrDefault(indexedNames, 10));

      for (IndexedEntry entry : (Iterable<IndexedEntry>)indexedNames) {
         pairs.add(Pairs.pairOf(entry.getValue(), entry.getIndex()));
      }

      this.indexByName = MapBuilders.toMap(pairs);
      this.parameterList = DescriptorArrays.fromList(parameterElements);
      // Deferred so the hash is computed on first use. calculateHash reads parameterList, which
      // must be assigned first, as it is just above.
      this.hashLazy = LazyFactory.createLazy(() -> calculateHash(this));
   }

   public static int calculateHash(FunctionDescriptor descriptor) {
      return DescriptorSupport.hashCodeOf(descriptor, descriptor.parameterList);
   }

   @Override
   public ParameterizedElement withOffset(int index) {
      return this.parameters[index];
   }

   @Override
   public ResultBase getTypeInfo() {
      return this.origin;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean hasFlag(int index) {
      return this.nullableFlags[index];
   }

   @Override
   public int getSize() {
      return this.arity;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FunctionDescriptor)) {
         return false;
      } else if (!Objects2.areEqual(this.getName(), ((ParameterizedElement)other).getName())) {
         return false;
      } else if (!Arrays.equals(this.parameterList, ((FunctionDescriptor)other).parameterList)) {
         return false;
      } else if (this.getSize() != ((ParameterizedElement)other).getSize()) {
         return false;
      } else {
         ParameterizedElement that = (ParameterizedElement)other;
         int size = this.getSize();

         for (int index = 0; index < size; index++) {
            if (!Objects2.areEqual(this.withOffset(index).getName(), that.withOffset(index).getName())) {
               return false;
            }

            if (!Objects2.areEqual(this.withOffset(index).getTypeInfo(), that.withOffset(index).getTypeInfo())) {
               return false;
            }
         }

         return true;
      }
   }

   public final int computeHash() {
      return ((Number)this.hashLazy.getValue()).intValue();
   }

   @Override
   public Set<String> getNames() {
      return this.nameSet;
   }

   @Override
   public List<Annotation> getAnnotations() {
      return this.annotations;
   }

   @Override
   public String getNameAt(int index) {
      return this.nameArray[index];
   }

   @Override
   public int hashCode() {
      return this.computeHash();
   }

   @Override
   public List<Annotation> getAnnotationsAt(int index) {
      return this.annotationLists[index];
   }

   @Override
   public String toString() {
      return DescriptorSupport.describe(this);
   }

   @Override
   public int indexOf(String elementName) {
      elementName.getClass();
      Integer index = this.indexByName.get(elementName);
      int result = -3;
      if (index != null) {
         result = index;
      }

      return result;
   }
}
