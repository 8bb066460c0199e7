/*
 * Abstract preferences scope that only forwards its bound preferences name to the parent scope.
 */
package unnamed;

public abstract class StringBackedType extends SortOrderPrefs.PrefsScope {

	public StringBackedType(String boundPreferencesName) {
		super(boundPreferencesName);
	}
}
