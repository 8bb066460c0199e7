/*
 * Tracks where a JSON writer sits in the document: kind 0 is the root, 1 an array and 2 an object,
 * while index counts entries written so far, starting at -1. Callers call nextToken before each
 * value and writeFieldName before each object field to learn which separator to emit.
 * createChildObject, createChildArray and getParent move down and up. Each context caches one
 * child and reuses it through reset, and an optional NameDeduplicator, copied per child, rejects
 * repeated field names.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;

public class JsonOutputContext extends TypeNode {
   public final JsonOutputContext parent;
   public JsonOutputContext child;
   public String currentName;
   public Object currentValue;
   public boolean hasPendingName;
   public NameDeduplicator duplicateDetector;

   public JsonOutputContext(int type, JsonOutputContext parent, NameDeduplicator dd) {
      super();
      this.kind = type;
      this.parent = parent;
      this.duplicateDetector = dd;
      this.index = -1;
   }

   public static JsonOutputContext createRoot(NameDeduplicator dd) {
      return new JsonOutputContext(0, null, dd);
   }

   // Status: 0 as is, 1 after comma, 2 after colon, 3 after space, 5 name expected
   public int nextToken() {
      int status;
      if (this.kind == 2) {
         // In an object, a value must follow writeFieldName; otherwise 5 is returned.
         if (!this.hasPendingName) {
            status = 5;
            return status;
         }

         this.hasPendingName = false;
         ++this.index;
         status = 2;
      } else if (this.kind == 1) {
         // Post-increment: the first array element sees -1 and gets 0 (no comma), and the next
         // sees 0 and gets 1 (comma).
         status = this.index++;
         if (status < 0) {
            return 0;
         }

         status = 1;
      } else if (++this.index != 0) {
         status = 3;
      } else {
         status = 0;
      }

      return status;
   }

   @Override
   public final String getKey() {
      return this.currentName;
   }

   public int writeFieldName(String name) {
      // Returns 4 when not in an object or when a name already awaits its value.
      if (this.kind == 2 && !this.hasPendingName) {
         this.hasPendingName = true;
         this.currentName = name;
         NameDeduplicator dd = this.duplicateDetector;
         if (dd != null) {
            this.checkDuplicateName(dd, name);
         }

         // 0 for the first field, 1 when a comma must precede it.
         return this.index < 0 ? 0 : 1;
      } else {
         return 4;
      }
   }

   public JsonOutputContext getParent() {
      this.currentValue = null;
      return this.parent;
   }

   public JsonOutputContext createChildObject() {
      // Only one child is cached per level, so opening another after closing reuses and resets it.
      JsonOutputContext ctxt = this.child;
      if (ctxt == null) {
         NameDeduplicator dd = this.duplicateDetector;
         return this.child = new JsonOutputContext(2, this, dd != null ? dd.copy() : null);
      } else {
         return ctxt.reset(2);
      }
   }

   public JsonOutputContext createChildArray() {
      JsonOutputContext ctxt = this.child;
      if (ctxt == null) {
         NameDeduplicator dd = this.duplicateDetector;
         return this.child = new JsonOutputContext(1, this, dd != null ? dd.copy() : null);
      } else {
         return ctxt.reset(1);
      }
   }

   public JsonOutputContext reset(int type) {
      this.kind = type;
      this.index = -1;
      this.currentName = null;
      this.hasPendingName = false;
      this.currentValue = null;
      NameDeduplicator dd = this.duplicateDetector;
      if (dd != null) {
         dd.reset();
      }

      return this;
   }

   private final void checkDuplicateName(NameDeduplicator dd, String name) {
      try {
         if (dd.addValue(name)) {
            Object source = dd.getSource();
            throw new JsonGenerationException("Duplicate field '" + name + "'", source instanceof JsonOutputGenerator ? (JsonOutputGenerator) source : null);
         }
      } catch (Throwable error) {
         // rethrow's unchecked generic cast lets the checked JsonGenerationException escape
         // unchanged without a throws clause.
         throw rethrow(error);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
