/*
 * Creates a Typeface from one font family through Typeface.createFromFamiliesWithDefault, reached
 * by reflection. getFamiliesMethod looks the method up with a family-array parameter type.
 * createTypeface wraps one family in such an array and invokes the method with no receiver.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceFactoryReflection extends TypefaceFactoryBase {

	@Override
	public Method getFamiliesMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
		// A one-element array is built only to get the array class for the parameter list.
		Class<?> fontArrayClass = Array.newInstance(fontFamilyClass, 1).getClass();
		Class<?>[] paramTypes = new Class<?>[]{fontArrayClass, String.class, int.class, int.class};
		Method createFromFamiliesMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", paramTypes);
		createFromFamiliesMethod.setAccessible(true);
		return createFromFamiliesMethod;
	}

	@Override
	public Typeface createTypeface(Object fontFamily) {
		Typeface typeface = null;
		try {
			final Object familyArray = Array.newInstance(familyClass, 1);
			Array.set(familyArray, 0, fontFamily);
			// Passes "sans-serif" and -1 for both int arguments. The receiver is null because the
			// method is looked up as a static one.
			typeface = (Typeface) createFromFamiliesMethod.invoke(null, familyArray, "sans-serif", -1, -1);
		} catch (IllegalAccessException | InvocationTargetException e) {
			// On a reflection failure the exception goes to j35.for__4, typeface stays null, and
			// null is returned.
			j35.for__4(e);
		}
		return typeface;
	}
}
