/*
 * Gives a name for each reflected Field; alternate names default to an empty list.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public interface FieldNameTranslator {
	default List<String> getAlternateNames(Field field) {
		return Collections.emptyList();
	}

	String translateName(Field field);

}
