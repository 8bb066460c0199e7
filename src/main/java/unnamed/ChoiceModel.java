/*
 * Model of a list of options with one selected index; getSelectedLabel fetches that option,
 * throwing for an out-of-range index, and asks labelOf for its text.
 */
package unnamed;

import java.util.ArrayList;

public interface ChoiceModel<Option> {
    int getSelectedIndex();

    void setSelectedIndex(int selectedIndex);

    ArrayList<Option> getOptions();

    CharSequence labelOf(Option option);

    default CharSequence getSelectedLabel() {
        return labelOf(getOptions().get(getSelectedIndex()));
    }
}
