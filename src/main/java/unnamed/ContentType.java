package unnamed;

/**
 * Media type split into parts; FormBodyBuilder compares main type and subtype case-sensitively.
 */
public interface ContentType {
    public String getDisplayName();
    /**
     * The primary type of the content.
     * eg, for image/png, the maintype is image
     */
    public String getMainType();
    /**
     * The sub type of the content.
     * eg, for image/png, the subtType is png
     */
    public String getSubtype();
    /**
     * @return Any additional parameter related to the content.
     */
    public String getParameter(String name);

    public String toString();

}
