package unnamed;

/**
 * A mail protocol provider: its type, class name, vendor and the optional
 * version and address.
 */
public class MailProvider {
	/**
	 * Define the provider types.
	 */
	public static class ProviderType {
	    /**
	     * ProviderType has no equals, so types match only by reference; a new
	     * ProviderType("STORE") does not equal STORE.
	     */
	    public static final ProviderType STORE =
			new ProviderType("STORE");
	    public static final ProviderType TRANSPORT =
			new ProviderType("TRANSPORT");
	    public String name;

	    public ProviderType(String name) {
		this.name = name;
	    }
		@Override
		public String toString() {
			return name;
		}
	}

    public ProviderType type;
    public String className;
    public String vendor;
    public String version;
    public String address;

    public MailProvider(ProviderType type, String className,
			String vendor, String version, String address) {
	this.type = type;
	this.className = className;
	this.vendor = vendor;
	this.version = version;
	this.address = address;
    }

	/**
	 * Return the Vendor of this provider.
	 */
	public String getVendor() {
	    return vendor;
	}

	/**
	 * Return the Class Name of this provider's implementation.
	 */
	public String getClassName() {
	    return className;
	}

	@Override
	public String toString() {
	    // Version and address are left out when null, so the text holds three to five fields, for
	    // example "jakarta.mail.Provider[STORE,cls,vendor]".
	    String s =  "jakarta.mail.Provider[" +
		type + "," + className + "," + vendor;
	    if (version != null)
			s += "," + version;
	    if (address != null)
			s += "," + address;
	    s += "]";
	    return s;
	}

    /**
     * Return the Type of this provider.
     *
     * @return ProviderType
     */
	public ProviderType getType() {
	    return type;
	}

}
