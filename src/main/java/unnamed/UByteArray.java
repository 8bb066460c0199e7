/*
 * Read-only Collection over a byte array, exposing each byte as an UnsignedByte. Instance methods
 * delegate to static storage helpers that take the raw array. Iteration goes through ByteIterator,
 * which walks the array from index 0. Every mutating method, on the collection and on its
 * iterator, throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UByteArray implements Collection, KMappedMarker {
   /**
    * Backing array read by every query; no shown method writes to it.
    */
   public byte[] storage;

   public static boolean isStorageEmpty(byte[] storage) {
      return storage.length == 0;
   }

   public static boolean isStorageEqual(byte[] storage, Object other) {
      // Any object that is not a UByteArray, null included, is unequal before the storages are
      // compared.
      if (other instanceof UByteArray) {
         if (!KotlinStubsKt.objectsEqual(storage, ((UByteArray) other).getStorage())) {
            return false;
         }
      } else {
         return false;
      }

      return true;
   }

   public static Iterator<UnsignedByte> storageIterator(byte[] storage) {
      return new ByteIterator(storage);
   }

   /**
    * Example: storage {1, -1} gives "UByteArray(storage=[1, -1])", because Arrays.toString prints
    * the signed byte values.
    */
   public static String storageToString(byte[] storage) {
      StringBuilder sb = new StringBuilder();
      sb.append("UByteArray(storage=");
      sb.append(Arrays.toString(storage));
      sb.append(')');
      return sb.toString();
   }
   public static int storageSize(byte[] storage) {
      return storage.length;
   }

   public static boolean storageContains(byte[] storage, byte element) {
      return ArrayIndexes.contains(storage, element);
   }

   public static int storageHashCode(byte[] storage) {
      // Arrays.hashCode hashes the contents, so two arrays holding the same bytes give the same
      // hash.
      return Arrays.hashCode(storage);
   }

   public static boolean storageContainsAll(byte[] storage, Collection<UnsignedByte> elements) {
      elements.getClass();

      // An empty argument is contained trivially, without looking at storage.
      if (elements.isEmpty()) {
         return true;
      } else {
         Iterator iterator = elements.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();
               // An element counts only if it is an UnsignedByte whose value is in storage. The
               // first element of any other kind, including null, makes the result false.
               if (element instanceof UnsignedByte && ArrayIndexes.contains(storage, ((UnsignedByte)element).getValue())) {
                  continue;
               }

               return false;
            }

            return true;
         }
      }
   }

   /**
    * add, addAll, clear and the remove family all throw, so this type cannot be changed through
    * the Collection interface.
    */
   @Override
   public boolean add(Object e) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
   @Override
   public boolean addAll(Collection elements) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
   @Override
   public void clear() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }


   public static final class ByteIterator implements Iterator, KMappedMarker {
      /**
       * Position of the next byte to return. It starts at 0 and nextByte advances it by one.
       */
      public int index;
      @Override
      public boolean hasNext() { return this.index < this.storage.length; }

      public final byte[] storage;

      @Override
      public Object next() { return UnsignedByte.of(this.nextByte()); }

      @Override
      public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

      public byte nextByte() {

         int i = this.index;
         byte[] bytes = this.storage;
         // Past the end, the exception message is the index reached; for example "3" for a 3-byte
         // array.
         if (i >= bytes.length) {
            throw new NoSuchElementException(String.valueOf(i));
         } else {
            this.index = i + 1;
            byte x = bytes[i];
            return UnsignedByte.identity(x);
         }
      }



      public ByteIterator(byte[] storage) {
         storage.getClass();
         this.storage = storage;
      }
   }

   public final byte[] getStorage() {
      return this.storage;
   }

   @Override
   public final boolean contains(Object element) {
      // Arguments that are not UnsignedByte, null included, are never reported as contained.
      return element instanceof UnsignedByte && this.containsByte(((UnsignedByte)element).getValue());
   }

   @Override
   public boolean containsAll(Collection elements) {
      elements.getClass();
      return storageContainsAll(this.storage, elements);
   }

   public int getSize() {
      return storageSize(this.storage);
   }

   @Override
   public boolean equals(Object other) {
      return UByteArray.isStorageEqual(this.storage, other);
   }

   public boolean containsByte(byte element) {
      return storageContains(this.storage, element);
   }

   @Override
   public int hashCode() {
      return storageHashCode(this.storage);
   }

   @Override
   public boolean isEmpty() {
      return isStorageEmpty(this.storage);
   }

   @Override
   public  Iterator<UnsignedByte> iterator() {
      return storageIterator(this.storage);
   }

   @Override
   public boolean remove(Object o) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean removeAll(Collection c) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean retainAll(Collection c) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public int size() {
      return getSize();
   }

   @Override
   public  Object[] toArray(Object[] array) {
      // A null array fails here with NullPointerException before any conversion.
      array.getClass();
      return ArrayCollectionsKt.toTypedArray(this, array);
   }

   @Override
   public String toString() {
      return storageToString(this.storage);
   }

   @Override
   public Object[] toArray() {
      return ArrayCollectionsKt.toObjectArray(this);
   }

   }
