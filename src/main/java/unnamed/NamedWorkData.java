/*
 * Immutable pair of a name and WorkManager Data; the getClass() calls make a null for either
 * argument throw NullPointerException.
 */
package unnamed;

import androidx.work.Data;

public final class NamedWorkData {

    public final String name;

    public final Data data;

    public NamedWorkData(String name, Data data) {
        name.getClass();
        data.getClass();
        this.name = name;
        this.data = data;
    }

    public final Data getData() {
        return data;
    }

    public final String getName() {
        return name;
    }
}
