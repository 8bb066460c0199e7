/*
 * Holds a labeled series of weighted, indexed entries with totals, and prints it as the label
 * followed by [index , weight] pairs.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public abstract class SeriesData {

    public static class Entry {

        public float weight;

        public int index;
    }

    public int total = 0;

    public String unit = null;

    public int size = 0;

    public String label;

    public ArrayList<Entry> entries = new ArrayList<>();

    @Override
    public String toString() {
        // An unset label prints as "null".
        String result = label;
        // The "##.##" pattern rounds weights to two decimals, so 3.14159 prints "3.14" and 0.5
        // prints "0.5".
        NumberFormat format = new DecimalFormat("##.##");
        for (Entry e : entries) {
            result += "[" + e.index + " , " + format.format(e.weight) + "] ";
        }

        return result;
    }
}
