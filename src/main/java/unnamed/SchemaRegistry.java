/*
 * Process-wide cache of one Schema per message class, built on demand by a reflection-based
 * factory. getSchema checks the concurrent map first and, on a miss, builds a schema and stores it
 * with putIfAbsent, so threads racing on one class all return the first stored instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
  public static final SchemaRegistry instance = new SchemaRegistry();
  public static boolean enabled = false;

  public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap<>();
  public final ServiceLocator3 schemaFactory = new ReflectionSchemaFactory();

  public static SchemaRegistry getInstance() {
    return instance;
  }

  public <T> Schema<T> getSchemaForMessage(T message) {
    // Uses the runtime class, so a subclass instance gets the subclass's schema.
    return this.getSchema((Class<T>) message.getClass());
  }

  public Schema<?> putSchemaIfAbsent(Class<?> messageType, Schema<?> schema) {
    Internal.checkNotNull(messageType, "messageType");
    Internal.checkNotNull(schema, "schema");
    // Returns the schema already registered, or null when this one was stored.
    return this.schemaCache.putIfAbsent(messageType, schema);
  }

  public <T> Schema<T> getSchema(Class<T> messageType) {
    Internal.checkNotNull(messageType, "messageType");
    Schema schema = this.schemaCache.get(messageType);
    if (schema == null) {
      schema = (Schema) this.schemaFactory.getService(messageType);
      // another thread may have registered a schema first; prefer that one
      Schema<?> previous = this.putSchemaIfAbsent(messageType, schema);
      if (previous != null) {
        return (Schema<T>) previous;
      }
    }

    return schema;
  }
}
