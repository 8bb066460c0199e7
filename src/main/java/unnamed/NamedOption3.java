/*
 * Abstract immutable holder of a label, a sort order and an enabled flag, all fixed at
 * construction.
 */
package unnamed;

public abstract class NamedOption3 {
	public final boolean enabled;

	public final String label;

	public final int order;

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final String getLabel() {
		return this.label;
	}

	public final int getOrder() {
		return this.order;
	}

	public NamedOption3(String label, int order, boolean enabled) {
		super();
		this.label = label;
		this.order = order;
		this.enabled = enabled;
	}

}
