/*
 * Holds named runtime properties in a map, together with a context function given at construction.
 * Properties are added by chaining and read back with an unchecked cast.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import net.engio.mbassy.bus.error.MissingPropertyException;
import kotlin.jvm.functions.Function1;

/**
 * Container for named properties that are available at runtime.
 */
public class PropertyBag2 {

    public Map<String, Object> properties = new HashMap<String, Object>();
    public Function1 context;

    public PropertyBag2(Function1 context) {
        this.context = context;
    }

    public Function1 getContext(){
        return context;
    }

    public PropertyBag2 withProperty(String name, Object value){
        // A repeated name replaces the earlier value, and returning this allows chained calls.
        properties.put(name, value);
        return this;
    }

    public boolean hasProperty(String name){
        return properties.containsKey(name);
    }

    public <T> T requireProperty(String name){
        // Presence is checked by key, so a name stored with a null value still passes and returns
        // null.
        if(!hasProperty(name)){
            throw new MissingPropertyException("The property " + name + " is not available in this runtime");
        }
        else{
            return (T) properties.get(name);
        }
    }
}
