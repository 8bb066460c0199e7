/*
 * Describes a method by name, parameter objects and declaration string.
 */
package unnamed;

public interface MethodInfo {
	String getName();

	Object[] getParameters();

	String getDeclaration();
}
