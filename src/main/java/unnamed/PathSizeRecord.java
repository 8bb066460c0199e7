/*
 * Holds a name, path and size through setters overriding OAuthErrorResponse2; setErrorDetails sets
 * all three in one call.
 */
package unnamed;

public class PathSizeRecord extends OAuthErrorResponse2 {
	public String getName() {
		return name;
	}

	@Override
	public void setError(String name) {
		this.name = name;
	}
	@Override
	public void setState(String path) {
		this.path = path;
	}
	@Override
	public void setResponseCode(int size) {
		this.size = size;
	}
	@Override
	public void setErrorDetails(String name, String path, int size) {
		setError(name);
		setState(path);
		setResponseCode(size);
	}
}
