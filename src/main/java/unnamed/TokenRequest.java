/*
 * Holds a token request made of an endpoint, a token and string parameters, filled through the
 * interface methods. The builders collect parameters in their own map and, on build, hand a new
 * request and that map to an applier chosen by the build method.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest implements AdPreferences
{
    public String token;
    public String endpoint;
    public Map<String, String> params;
    
    public TokenRequest(final String endpoint) {
        this.endpoint = endpoint;
        this.params = new HashMap<String, String>();
    }
    
    public static AuthorizationBuilder builder(final String s) {
        return new AuthorizationBuilder(s);
    }
    
    /**
     * Despite its name, this replaces the endpoint.
     */
    @Override
    public void removeKey(final String endpoint) {
        this.endpoint = endpoint;
    }
    
    public String getToken() {
        return this.token;
    }
    
    @Override
    public void putValue(final String s, final String s2) {
        this.params.put(s, s2);
    }
    
    /**
     * Returns the live map, so changes by the caller alter this request.
     */
    public Map<String, String> getParams() {
        return this.params;
    }
    
    @Override
    public String getSettingsKey() {
        return this.endpoint;
    }
    
    /**
     * Stores the token that getToken returns.
     */
    @Override
    public void setAdUnitId(final String token) {
        this.token = token;
    }
    
    /**
     * Each setter stores one named form parameter and returns this, so calls can be chained before
     * a build method.
     */
    public static class AuthorizationBuilder extends BaseBuilder
    {
        public AuthorizationBuilder(final String s) {
            super(s);
        }
        
        public AuthorizationBuilder setRedirectUri(final String s) {
            this.params.put("redirect_uri", s);
            return this;
        }
        
        public AuthorizationBuilder setClientId(final String s) {
            this.params.put("client_id", s);
            return this;
        }
        
        public AuthorizationBuilder setClientSecret(final String s) {
            this.params.put("client_secret", s);
            return this;
        }
        
        public AuthorizationBuilder setCode(final String s) {
            this.params.put("code", s);
            return this;
        }
        
        /**
         * A null grant type stores a null value under grant_type instead of leaving the key out.
         */
        public AuthorizationBuilder setGrantType(final GrantType grantType) {
            this.params.put("grant_type", (grantType == null) ? null : grantType.toString());
            return this;
        }
    }
    
    /**
     * The build methods differ only in which applier fills the new request; each call replaces
     * authClient and passes the same params map, so later setter calls on the builder are visible
     * to later builds.
     */
    public abstract static class BaseBuilder
    {
        public RequestInterceptor authClient;
        public Map<String, Object> params;
        public String endpoint;
        
        public BaseBuilder(final String endpoint) {
            this.params = new HashMap<String, Object>();
            this.endpoint = endpoint;
        }
        
        /**
         * The result is cast, so the applier must return a TokenRequest or the cast throws.
         */
        public TokenRequest buildWithDefaultApplier() {
            final TokenRequest tokenRequest = new TokenRequest(this.endpoint);
            this.authClient = new DefaultParamsApplier();
            return (TokenRequest)this.authClient.intercept(tokenRequest, this.params);
        }
        
        public TokenRequest buildWithSecondaryApplier() {
            final TokenRequest tokenRequest = new TokenRequest(this.endpoint);
            this.authClient = new SecondaryParamsApplier();
            return (TokenRequest)this.authClient.intercept(tokenRequest, this.params);
        }
        
        public TokenRequest buildWithTertiaryApplier() {
            final TokenRequest tokenRequest = new TokenRequest(this.endpoint);
            this.authClient = new TertiaryParamsApplier();
            return (TokenRequest)this.authClient.intercept(tokenRequest, this.params);
        }
    }
}
