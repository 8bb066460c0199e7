package unnamed;

import java.io.Serializable;

public abstract class NamedItem2 implements org.slf4j.Logger, Serializable {
	/**
	 * Changing this value breaks reading instances serialized before.
	 */
	private static final long serialVersionUID = 7535258609338176893L;

	public String name;

	@Override
	public String getName() {
		return name;
	}

	public Object readResolve() {
		// Deserialization yields the logger LoggerFactory.getLogger gives for the name, not the read copy.
		return org.slf4j.LoggerFactory.getLogger(getName());
	}
}
