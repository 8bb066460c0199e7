/*
 * One-string cache whose storage a subclass provides through loadValue and storeValue; a read
 * returns the stored string only when it matches an expected hash code.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class StringMatchSource implements CacheSaver {
   @Override
   public Object get(HashSource source, Continuation<? super String> continuation) {
      return get$suspendImpl(this, source, continuation);
   }

   public abstract void storeValue(String value);

   @Override
   public void clear() {
      CacheSaver.super.clear();
      this.storeValue((String)null);
   }

   public abstract String loadValue();

   @Override
   public boolean putIfChanged(HashSource source, String value) {
      source.getClass();
      value.getClass();
      this.storeValue(value);
      // The value is stored on every call, yet false is returned.
      return false;
   }

   // Returns the stored value only if its hash matches the expected one.
   public static Object get$suspendImpl(StringMatchSource target, HashSource source, Continuation<? super String> continuation) {
      String value = target.loadValue();
      if (value == null) {
         return null;
      }
      // Example: a stored "ab" is returned only when source.getHashCode() equals "ab".hashCode();
      // a mismatch or a missing value gives null.
      if (value.hashCode() != source.getHashCode()) {
         return null;
      }
      return value;
   }
}
