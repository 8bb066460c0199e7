/*
 * Mutable option holder with public fields: ofItem builds a disabled option holding one item, and
 * create builds an enabled option with a name and a value.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class Option3 {
    public Object value;
    public String name;
    public boolean enabled;
    public List<String> items;

    public Option3() {
    }

    public Option3(boolean enabled) {
        this.enabled = enabled;
    }

    public Option3(boolean enabled, String item) {
        this.enabled = enabled;
        // Arrays.asList returns a fixed-size list, so items set here cannot later be added to or
        // removed from.
        this.items = Arrays.asList(item);
    }

    public static Option3 ofItem(String item) {
        return new Option3(false, item);
    }

    public static Option3 create(String name, Object object) {
        Option3 config = new Option3(true);
        config.setValue(object);
        config.setName(name);
        return config;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setValue(Object value) {
        this.value = value;
    }
}
