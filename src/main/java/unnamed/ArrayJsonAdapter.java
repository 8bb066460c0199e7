/*
 * Converts Java arrays of any component type to and from JSON arrays for Moshi. The factory looks
 * up the adapter for the array's component type, and the array adapter hands every element to it.
 * Reading first collects the elements into a list, because the array's length is not known until
 * the JSON array ends.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ArrayJsonAdapter
  extends JsonAdapter<Object>
{
  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory()
  {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi)
    {
      Type elementType = Types.arrayComponentType(type);
      // A null component type means the requested type is not an array, and returning null lets
      // Moshi try its other factories.
      if (elementType == null) {
        return null;
      }
      // Annotated array types are declined, so only unqualified arrays are handled here.
      if (!annotations.isEmpty()) {
        return null;
      }
      Class elementClass = Types.getRawType(elementType);
      JsonAdapter elementAdapter = moshi.adapter(elementType);
      // nullSafe means a JSON null reads and writes as a null array without reaching fromJson or
      // toJson.
      return new ArrayJsonAdapter(elementClass, elementAdapter).nullSafe();
    }
  };
  public final Class<?> componentType;
  public final JsonAdapter<Object> elementAdapter;
  
  public ArrayJsonAdapter(Class<?> componentType, JsonAdapter<Object> elementAdapter)
  {
    this.componentType = componentType;
    this.elementAdapter = elementAdapter;
  }
  
  @Override
  public Object fromJson(JsonReader reader)
    throws IOException
  {
    List elements = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      elements.add(this.elementAdapter.fromJson(reader));
    }
    reader.endArray();
    // Array.newInstance builds a primitive array when the component type is primitive, for example
    // int[] for int.class, and Array.set unboxes each element into it.
    Object array = Array.newInstance(this.componentType, elements.size());
    int i = 0;
    while (i < elements.size())
    {
      Array.set(array, i, elements.get(i));
      i += 1;
    }
    return array;
  }
  
  @Override
  public void toJson(JsonWriter writer, Object value)
  {
    writer.beginArray();
    int i = 0;
    int length = Array.getLength(value);
    while (i < length)
    {
      this.elementAdapter.toJson(writer, Array.get(value, i));
      i += 1;
    }
    writer.endArray();
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(this.elementAdapter);
    builder.append(".array()");
    return builder.toString();
  }
}
