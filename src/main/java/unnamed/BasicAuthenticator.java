/*
 * Answers an authentication challenge by retrying the request with a Basic Authorization header
 * built from the stored username and password.
 */
package unnamed;

public class BasicAuthenticator implements RequestFilter {
    public String username;
    public String password;

    public BasicAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public ApiRequestBuilder filter(Listener3 listener, Response2 response) {
        // A request that already carried credentials was rejected, so returning null stops further
        // retries instead of looping.
        if (response.getRequest().header("Authorization") != null) {
            return null;
        }

        System.out.println("Authenticating for response: " + response);
        System.out.println("Challenges: " + response.challenges());

        String authHeader = BasicAuth.basicAuthHeader(username, password);

        return response.getRequest().newBuilder().header("Authorization", authHeader).build();
    }
}
