/*
 * Single-method supplier of an ActionContext.
 */
package unnamed;

public interface ValueProvider2 {
	ActionContext provideValue();
}
