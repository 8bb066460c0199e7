/*
 * A Holder that keeps one DavResource, fixed at construction.
 */
package unnamed;

public class ProviderWrapper2 implements Holder {

	public final DavResource provider;

	public ProviderWrapper2(DavResource provider) {
		this.provider = provider;
	}

}
