package unnamed;

import java.io.Serializable;

public final class LongValue2 implements Serializable {
    /**
     * Public and mutable. toString prints only the number.
     */
    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
