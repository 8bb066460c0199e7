/*
 * Typed key-value settings store: each getter takes a key plus a second value of its type, setters
 * write by key, and contains, remove and getAllKeys manage the key set. The static bridges stand
 * in a zero value for the getter's second argument when the mask asks for it.
 */
package unnamed;

import java.util.List;

public interface Preferences {
   boolean getBoolean(String key, boolean value);

   float getFloat(String key, float value);

   int getInt(String key, int value);

   long getLong(String key, long value);

   String getString(String key, String value);

   void putBoolean(String key, boolean value);

   void putInt(String key, int value);

   void putFloat(String key, float value);

   void putLong(String key, long value);

   void putString(String key, String value);

   boolean contains(String key);

   void remove(String key);

   List<String> getAllKeys();

   // Default-argument bridges: bit 2 of the mask selects the default value
   static int getInt$default(Preferences tmp, String key, int datum, int mask, Object superCall) { if (superCall == null) return tmp.getInt(key, (mask & 2) != 0 ? 0 : datum); else { ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: getInt"); return 0; } }

   /**
    * Bit 2 of the mask (mask 2 or 3, say) discards datum and passes null. A non-null superCall
    * goes to ErrorUtils3.throwUnsupported instead of reading the store.
    */
   static String getString$default(Preferences tmp, String key, String datum, int mask, Object superCall) { if (superCall == null) return tmp.getString(key, (mask & 2) != 0 ? null : datum); else { ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: getString"); return null; } }

   /**
    * With mask 6, bit 2 is set, so false replaces datum; with mask 1 it is clear, so datum passes
    * through unchanged.
    */
   static boolean getBoolean$default(Preferences tmp, String key, boolean datum, int mask, Object superCall) { if (superCall == null) return tmp.getBoolean(key, (mask & 2) != 0 ? false : datum); else { ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: getBoolean"); return false; } }
}
