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

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws.
     */
    public Option3(boolean z, String str) {
        this.enabled = z;
        this.items = Arrays.asList(str);
    }

    /**
     * Items built this way start disabled.
     */
    public static Option3 ofItem(String str) {
        return new Option3(false, str);
    }

    public static Option3 create(String name, Object object) {
        Option3 config = new Option3(true);
        config.setValue(object);
        config.setName(name);
        return config;
    }

    public void setName(String str) {
        this.name = str;
    }


    public void setValue(Object obj) {
        this.value = obj;
    }
}
