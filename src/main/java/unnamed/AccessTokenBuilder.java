/*
 * Builder that adds a given token as the access_token request parameter and returns itself for
 * chaining.
 */
package unnamed;

public class AccessTokenBuilder extends ApiRequest.BaseBuilder {
	public AccessTokenBuilder(String str) {
		super(str);
	}

	public AccessTokenBuilder withAccessToken(String accessToken) {
		this.params.put("access_token", accessToken);
		return this;
	}
}
