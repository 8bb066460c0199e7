/*
 * Holds access rules under a name normalized once by UrlUtils.extractPath in the constructor. The
 * role permission and grant maps are stored as passed, so the caller and this object share the
 * same maps. Grant pairs a principal path with a permission string.
 */
package unnamed;

import io.milton.http.throw_.else_;

import java.util.List;
import java.util.Map;

public class SecurityRules {
	public final String normalizedName;
	public final else_ parent;
	public Map<ResourcePath, TypedValue2> rolePermissions;
	public Map<else_, List<Grant>> grants;

	public SecurityRules(final String _name, Map<ResourcePath, TypedValue2> _rolePermissions, Map<else_, List<Grant>> _grants) {
		normalizedName = UrlUtils.extractPath(_name);
		// Always null here, so getParent returns null for every instance.
		parent = null;

		rolePermissions = _rolePermissions;
		grants = _grants;
	}

  public else_ getParent() {
		return parent;
	}

	public Map<else_, List<Grant>> getGrants() {
		return grants;
	}

	public String getName() {
		return normalizedName;
	}

	public Map<ResourcePath, TypedValue2> getRolePermissions() {
		return rolePermissions;
	}

	public static class Grant {
		public final ResourcePath principal;
		public final String permission;

		public Grant(ResourcePath _principal, String _permission) {
			principal = _principal;
			permission = _permission;
		}

		public String getPermission() {
			return permission;
		}

		public ResourcePath getPrincipal() {
			return principal;
		}
	}
}
