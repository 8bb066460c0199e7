/*
 * Provider entry of store type that names Pop3Session as its implementation class under a fixed
 * label.
 */
package unnamed;

public class OracleDriverInfo extends MailProvider {
	public OracleDriverInfo() {
		super(MailProvider.ProviderType.STORE, "", Pop3Session.class.getName(), "Oracle", null);
	}
}
