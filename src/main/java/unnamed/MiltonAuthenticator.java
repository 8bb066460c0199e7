/*
 * Implements the milton io.milton.http.while_ interface with fixed answers: case__3 returns the
 * given name unchanged, else__3 returns the realm string, new__3 returns the config's settings,
 * and for__4 and try__3 return true for every input.
 */
package unnamed;

public class MiltonAuthenticator implements io.milton.http.while_ {

    public String realm = "milton";

    @Override
    public Object case__3(String name, String credential) {
        return name;
    }

    @Override
    public boolean for__4() {
        return true;
    }

    @Override
    public String else__3(String requestUri) {
        return realm;
    }

    @Override
    public Object new__3(ServerConfig config) {
        return config.getSettings();
    }

    @Override
    public boolean try__3(io.milton.http.final_ r, io.milton.http.final_.new_ method, io.milton.http.case_ auth,
            DavResource resource) {
        return true;
    }

}
