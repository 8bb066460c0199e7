/*
 * Holds the lite extension schema and, when it can be created, the full one. The full schema is
 * created once, by reflection on its class name, when this class initialises. requireFullSchema
 * returns it, or calls Errors3.fail when it is absent.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionSchema;
import androidx.datastore.preferences.protobuf.ExtensionSchemaLite;

import java.lang.reflect.Constructor;

public final class ProtobufSchemaHolder {
    public static final ExtensionSchema<?> liteSchema = new ExtensionSchemaLite();
    public static final ExtensionSchema<?> fullSchema = loadFullSchema();

    public static ExtensionSchema<?> getLiteSchema() {
        return liteSchema;
    }

    public static ExtensionSchema<?> requireFullSchema() {
        ExtensionSchema<?> schema = fullSchema;
        if (schema != null) {
            return schema;
        } else {
            Errors3.fail("Protobuf runtime is not correctly loaded.");
            return null;
        }
    }

    public static ExtensionSchema<?> loadFullSchema() {
        // When SchemaRegistry.enabled is set, no reflection is tried and fullSchema stays null.
        if (SchemaRegistry.enabled) {
            return null;
        } else {
            try {
                Class clz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull");
                Constructor constructor = clz.getDeclaredConstructor(new Class[0]);
                Object instance = constructor.newInstance(new Object[0]);
                return (ExtensionSchema<?>) instance;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
