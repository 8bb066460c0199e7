/*
 * Holds the two protobuf extension schemas, created once in the static initializer. The lite
 * schema is built directly. The full one is made by reflection and stays null if that fails, in
 * which case getFullSchema raises an error.
 */
package unnamed;

public final class ExtensionSchemaLoader {
   public static final com.google.protobuf.ExtensionSchema<?> fullSchema;
   public static final com.google.protobuf.ExtensionSchema<?> liteSchema;

   static {
      liteSchema = new com.google.protobuf.ExtensionSchemaLite();
      fullSchema = loadFullSchema();
   }

   public static com.google.protobuf.ExtensionSchema<?> getFullSchema() {
      com.google.protobuf.ExtensionSchema<?> schema = fullSchema;
      if (schema != null) {
         return schema;
      } else {
         RuntimeErrors.fail("Protobuf runtime is not correctly loaded.");
         return null;
      }
   }

   public static com.google.protobuf.ExtensionSchema<?> getLiteSchema() {
      return liteSchema;
   }

   public static com.google.protobuf.ExtensionSchema<?> loadFullSchema() {
      try {
         // Any exception here, including a missing class, yields null instead of breaking class
         // initialization.
         return (com.google.protobuf.ExtensionSchema<?>)Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         return null;
      }
   }
}
