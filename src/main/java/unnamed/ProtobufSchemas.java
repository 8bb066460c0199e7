/*
 * Holds two MessageSchema singletons set at class load: a lite one built directly and a full one
 * loaded by reflection from a class name. The full schema is null when SchemaRegistry.enabled is
 * set.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ProtobufSchemas {
    public static final MessageSchema FULL_SCHEMA = loadFullSchema();
    public static final MessageSchema LITE_SCHEMA = new androidx.datastore.preferences.protobuf.throws_();

    public static MessageSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    public static MessageSchema getLiteSchema() {
        return LITE_SCHEMA;
    }

    public static MessageSchema loadFullSchema() {
        if (SchemaRegistry.enabled) {
            return null;
        } else {
            try {
                Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.ListFieldSchemaFull");
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                return (MessageSchema) constructor.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
