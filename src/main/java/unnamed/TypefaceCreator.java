/*
 * Builds a Typeface by reflectively calling Typeface.createFromFamiliesWithDefault with a
 * one-element array that holds the given font-family object. findCreateMethod resolves that method
 * for a family class. createTypeface then uses the componentType and createMethod held by the base
 * class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCreator extends BaseTypefaceCreator {

    @Override
    @SuppressWarnings("unchecked")
    public Typeface createTypeface(Object fontFamily) {
        try {
            // Create an array
            Object familyArray = Array.newInstance(componentType, 1);
            Array.set(familyArray, 0, fontFamily);

            // Call the static method
            return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures go to ExceptionHandler, and the caller gets null instead of a
            // typeface.
            ExceptionHandler.handle(e);
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        // A throwaway one-element array supplies the exact array class, X[] for family class X,
        // that getDeclaredMethod needs to match the parameter.
        Class arrayClass = Array.newInstance(familyClass, 1).getClass();
        Method method = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                arrayClass, String.class, int.class, int.class
        );
        method.setAccessible(true);
        return method;
    }

}
