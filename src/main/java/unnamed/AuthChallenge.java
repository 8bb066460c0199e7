/*
 * Holds one parsed authentication challenge: a scheme plus parameters whose keys the constructor
 * lower-cases with the US locale, so getRealm and getCharset find "realm" and "charset" whatever
 * case they arrived in. The parameters are copied into an insertion-ordered map, which is then
 * wrapped read-only, and equals and hashCode both use the scheme and that map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class AuthChallenge {
	public final String scheme;
	public final Map<String, String> authParams;
	
	public final String getScheme() {
	  return this.scheme;
	}
	
	public final String getRealm() {
	  return this.authParams.get("realm");
	}
	
	public final Charset getCharset() {
	  // A missing charset parameter, or a name that Charset.forName rejects, falls back to
	  // ISO-8859-1.
	  String charsetName = this.authParams.get("charset");
	  if (charsetName != null) {
	     try {
	        return Charset.forName(charsetName);
	     } catch (Exception ignored) {
	        // fall back to ISO-8859-1
	     }
	  }
	  return StandardCharsets.ISO_8859_1;
	}
	
	public AuthChallenge(String scheme, Map<String, String> authParams) {
		this.scheme = scheme;
		Map<String, String> lowerCasedParams = new LinkedHashMap<>();
		for (Map.Entry<String, String> entry : authParams.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			String lowerKey;
			// A null key stays null. Keys that differ only in case, such as Realm and REALM,
			// collapse into one entry, and the value seen later in iteration order wins.
			if (key != null) {
				lowerKey = key.toLowerCase(Locale.US);
			} else {
				lowerKey = null;
			}
			lowerCasedParams.put(lowerKey, value);
		}
		this.authParams = Collections.unmodifiableMap(lowerCasedParams);
	}
	
	@Override
	public String toString(){
		return this.scheme + " authParams=" + this.authParams;
	}
	
	@Override
	public int hashCode(){
		int result = 29;
		result = 31 * result + this.scheme.hashCode();
		result = 31 * result + this.authParams.hashCode();
		return result;
	}
	
	@Override
	public boolean equals(Object object){
		if (object instanceof AuthChallenge){
			if (Objects2.areEqual(((AuthChallenge)object).scheme, this.scheme) && Objects2.areEqual(((AuthChallenge)object).authParams, this.authParams)) {
				   return true;
			}
		}
		return false;
	}
}
