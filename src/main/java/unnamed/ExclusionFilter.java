/*
 * Tests Gson field attributes and whole classes, each check giving a boolean verdict.
 */
package unnamed;

public interface ExclusionFilter {

    boolean accepts(com.google.gson.FieldAttributes fieldWrapper);

    boolean shouldSkipClass(Class<?> cls);
}
