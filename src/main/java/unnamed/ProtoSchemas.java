/*
 * Supplies map field schemas for the preferences protobuf runtime: a lite instance always, and a
 * full instance loaded once by reflection at class initialisation.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldSchema;
import androidx.datastore.preferences.protobuf.MapFieldSchemaLite;

public final class ProtoSchemas {
    public static final MapFieldSchema liteSchema = new MapFieldSchemaLite();
    public static final MapFieldSchema fullSchema = loadFullSchema();

    public static MapFieldSchema getFullSchema() {
        return fullSchema;
    }

    public static MapFieldSchema getLiteSchema() {
        return liteSchema;
    }

    public static MapFieldSchema loadFullSchema() {
        // With SchemaRegistry.enabled set, no full schema is loaded and getFullSchema returns
        // null.
        if (SchemaRegistry.enabled) {
            return null;
        }
        try {
            // A null parameter list selects the no-argument constructor; any failure to find, load
            // or build the class yields null.
            return (MapFieldSchema) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            return null;
        }
    }
}
