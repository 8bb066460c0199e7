/*
 * A BaseChannel that carries an enabled flag plus an immutable name.
 */
package unnamed;

public class NamedOption extends BaseChannel {
	public final String name;
	
	public NamedOption(boolean enabled, String name) {
		super(enabled);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
