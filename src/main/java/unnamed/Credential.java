package unnamed;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.http.HttpRequest;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread-safe credential for accessing protected resources using OAuth 2.0 methods.
 *
 */
public class Credential implements HttpExecuteInterceptor, HttpRequestInitializer, RetryPolicy {

	public static final Logger LOGGER = Logger.getLogger(Credential.class.getName());

	/** Lock on access to the credential. */
	public final Lock lock = new ReentrantLock();

	/** HTTP transport for executing refresh token request or {@code null} for none. */
	public final HttpTransport transport;

	/** JSON factory for parsing response from refresh token request or {@code null} for none. */
	public final JsonFactory2 jsonFactory;

	/** Token server encoded URL or {@code null} for none. */
	public final String tokenServerUrl;

	/** HTTP client authentication or {@code null} for none. */
	public final HttpExecuteInterceptor clientAuthentication;

	/**
	 * HTTP request initializer to initialize refresh token requests or {@code null} for none.
	 *
	 */
	public final HttpRequestInitializer requestInitializer;

	/** Collection of listeners. */
	public final Collection<CredentialListener> listeners;

	/** Clock to use for expiration checks. */
	public final Clock3 clock;

	/** Method used to attach the access token to requests and read it back. */
	public final CredentialStore credentialStore;

	/**
	 * (Lock-protected) Access token or {@code null} for none, which either should be set manually or
	 * by refreshing if a refresh token and credential are available.
	 */
	public String accessToken;

	/**
	 * (Lock-protected) Refresh token or null for none. A non-null value is only set through
	 * setRefreshToken, which checks that refresh is configured.
	 */
	public String refreshToken;

	/** (Lock-protected) Expiration time in milliseconds or {@code null} for none. */
	public Long expirationTimeMillis;

	/**
	 * credentialStore and clock must not be null. The listeners field is a read-only view of the
	 * builder's collection, so later additions to the builder still appear here.
	 */
	public Credential(CredentialBuilder builder) {
		this.credentialStore = Checks2.requireValue(builder.credentialStore);
		this.transport = builder.transport;
		this.jsonFactory = builder.jsonFactory;
		this.tokenServerUrl = builder.tokenServerUrl == null ? null : builder.tokenServerUrl.build();
		this.clientAuthentication = builder.clientAuthentication;
		this.requestInitializer = builder.requestInitializer;
		this.listeners = Collections.unmodifiableCollection(builder.listeners);
		this.clock = (Clock3) Checks2.requireValue(builder.clock);
	}

	/**
	 * Returns the expiration time in milliseconds or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 */
	public final Long getExpirationTimeMillis() {
		lock.lock();
		try {
			return expirationTimeMillis;
		} finally {
			lock.unlock();
		}
	}

	/** Returns the clock. */
	public final Clock3 getClock() {
		return clock;
	}

	/**
	 * Reads the field without taking the lock; refreshToken() calls this with the lock held. A
	 * null result means there is no refresh token, and refreshToken() reports it as false.
	 */
	public TokenResponse executeRefreshToken() {
		if (refreshToken == null) {
			return null;
		}
		return new RefreshTokenRequest(getTransport(), getJsonFactory(), new GenericUrl(getTokenServerUrl()), refreshToken)
				.setClientAuthentication(getClientAuthentication()).setRequestInitializer(requestInitializer).execute();
	}

	/**
	 * Returns the amount of time (in seconds) to expiration time or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 */
	public final Long getExpiresInSeconds() {
		lock.lock();
		try {
			Long expirationTime = expirationTimeMillis;
			// Integer division truncates toward zero: 1,500 ms left gives 1, and an expiry 1,500
			// ms in the past gives -1.
			return expirationTime == null ? null : (expirationTime - clock.currentTimeMillis()) / 1000;
		} finally {
			lock.unlock();
		}
	}

	/** Returns the JSON factory or {@code null} for none. */
	public final JsonFactory2 getJsonFactory() {
		return jsonFactory;
	}

	/**
	 * Returns the refresh token or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 */
	public final String getRefreshToken() {
		lock.lock();
		try {
			return refreshToken;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Returns the access token or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 */
	public final String getAccessToken() {
		lock.lock();
		try {
			return accessToken;
		} finally {
			lock.unlock();
		}
	}

	/** Returns the token server encoded URL or {@code null} for none. */
	public final String getTokenServerUrl() {
		return tokenServerUrl;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * Refreshes the access token when it is missing or expires within 60 seconds, then applies it
	 * to the request through the credential store.
	 * </p>
	 */
	@Override
	public void intercept(HttpRequest request) throws TokenResponseException {
		// The lock is reentrant, so the nested getExpiresInSeconds and refreshToken calls take it
		// again without deadlock. Checking and refreshing happen as one step across threads.
		lock.lock();
		try {
			Long expiresIn = getExpiresInSeconds();
			// Already-expired tokens (negative seconds) also refresh. An unknown expiry (null)
			// never triggers a refresh by itself.
			if (accessToken == null || expiresIn != null && expiresIn <= 60) {
				// A 4xx refresh failure throws out of intercept, and the finally block releases
				// the lock.
				refreshToken();
				// With no refresh token, or a refresh that returned false, the request is sent
				// without a token.
				if (accessToken == null) {
					return;
				}
			}
			credentialStore.store(request, accessToken);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Returns the HTTP client authentication or {@code null} for none (for example if not using
	 * client secrets).
	 */
	public final HttpExecuteInterceptor getClientAuthentication() {
		return clientAuthentication;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * Handles a bearer challenge matching the invalid-token pattern, or a {@code 401} response code
	 * when there is no bearer challenge, by refreshing the access token if {@link #refreshToken()}
	 * returns {@code true}. If so, it will return {@code true} so that a new request can be sent.
	 * </p>
	 */
	@Override
	public boolean shouldRetry(HttpRequest request, HttpResponseContent response, boolean supportsRetry) {
		// Only the first "Bearer " challenge is examined. If that challenge exists but does not
		// match the invalid-token pattern, there is no retry even on a 401.
		boolean containsBearerToken = false;
		String bearerHeader = null;
		List<String> authenticateHeaders = response.getHeaders().getAuthenticate();
		if (authenticateHeaders != null) {
			for (String header : authenticateHeaders) {
				if (header.startsWith("Bearer ")) {
					containsBearerToken = true;
					bearerHeader = header;
					break;
				}
			}
		}
		boolean refreshToken;
		if (containsBearerToken) {
			refreshToken = BearerToken.INVALID_TOKEN_ERROR.matcher(bearerHeader).find();
		} else {
			refreshToken = response.getStatusCode() == 401;
		}
		if (refreshToken) {
			try {
				lock.lock();
				try {
					// Refreshes only if the request carried the current token. If another thread
					// has already refreshed, the tokens differ and the request is retried with the
					// new token without a second refresh.
					if (ObjectUtils.equal(accessToken, credentialStore.load(request))) {
						if (!refreshToken()) {
							return false;
						}
					}
				} finally {
					lock.unlock();
				}
				return true;
			} catch (IOException exception) {
				// TokenResponseException is an IOException, so a 4xx refresh failure ends here: it
				// is logged and there is no retry.
				LOGGER.log(Level.SEVERE, "unable to refresh token", exception);
			}
		}
		return false;
	}

	/**
	 * Sets the access token, optional expiration time, and optional refresh token on the given
	 * credential based on the given token response.
	 *
	 */
	public Credential setFromTokenResponse(TokenResponse tokenResponse) {
		// A response without a refresh token keeps the existing one. A missing expires-in clears
		// the expiration, and the access token is overwritten even with null.
		setAccessToken(tokenResponse.getAccessToken());
		if (tokenResponse.getRefreshToken() != null) {
			setRefreshToken(tokenResponse.getRefreshToken());
		}
		setExpiresInSeconds(tokenResponse.getExpiresInSeconds());
		return this;
	}

	/**
	 * Sets the refresh token or {@code null} for none.
	 *
	 * <p>
	 * A non-null refresh token requires the JSON factory, transport, client authentication and
	 * token server URL to be configured.
	 * </p>
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 *
	 */
	public Credential setRefreshToken(String refreshToken) {
		lock.lock();
		try {
			if (refreshToken != null) Checks2.assertWith(this.jsonFactory != null && this.transport != null && //
					this.clientAuthentication != null && this.tokenServerUrl != null, //
					"Please use the Builder and call setJsonFactory, setTransport, setClientAuthentication and setTokenServerUrl/setTokenServerEncodedUrl");

			this.refreshToken = refreshToken;
		} finally {
			lock.unlock();
		}
		return this;
	}

	/** Returns the HTTP transport or {@code null} for none. */
	public final HttpTransport getTransport() {
		return transport;
	}

	/**
	 * Refreshes the access token and possibly the expired time of this credential by making a request
	 * to the token server.
	 *
	 * @return {@code true} if a new access token is granted or {@code false} if there's no refresh
	 *         token specified or the token server failed with a status outside 4xx
	 * @throws TokenResponseException
	 *             if the token server responds with a 4xx status
	 */
	public final boolean refreshToken() throws TokenResponseException {
		lock.lock();
		try {
			// Never taken; lets the catch below name the checked exception.
			if (false) {
				throw (TokenResponseException) null;
			}
			TokenResponse tokenResponse = executeRefreshToken();
			if (tokenResponse == null) {
				return false;
			}
			// Listeners run while the lock is held. A listener may call back into this credential
			// on the same thread, but must not wait on another thread that needs it.
			setFromTokenResponse(tokenResponse);
			// notify listeners
			for (CredentialListener listener : listeners) {
				listener.onTokenResponse(this, tokenResponse);
			}
		} catch (TokenResponseException e) {
			// a 4xx status indicates that the refresh token itself is bad
			boolean isBadRefreshToken = 400 <= e.getStatusCode() && e.getStatusCode() < 500;
			// Only a 4xx with parsed error details clears the access token and expiry. A 4xx
			// without details keeps them but still throws.
			if (e.getDetails() != null && isBadRefreshToken) {
				setAccessToken(null);
				setExpiresInSeconds(null);
			}
			// notify listeners
			for (CredentialListener listener : listeners) {
				// Details may be null here when the error body was not parsed.
				listener.onTokenErrorResponse(this, e.getDetails());
			}
			// throw the exception
			if (isBadRefreshToken) {
				throw e;
			}
			// Statuses outside 4xx return false and leave the current tokens untouched.
			return false;
		} finally {
			lock.unlock();
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * Sets this credential as the request's interceptor and as its unsuccessful response handler.
	 * </p>
	 */
	@Override
	public void initialize(HttpRequest request) {
		// intercept attaches a fresh token before each send, and shouldRetry refreshes after a
		// rejected one.
		request.setInterceptor(this);
		request.setUnsuccessfulResponseHandler(this);
	}

	/**
	 * Sets the access token or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 *
	 */
	public Credential setAccessToken(String accessToken) {
		lock.lock();
		try {
			this.accessToken = accessToken;
		} finally {
			lock.unlock();
		}
		return this;
	}

	/**
	 * Sets the expiration time (in milliseconds) or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 *
	 */
	public Credential setExpirationTimeMillis(Long expirationTimeMillis) {
		lock.lock();
		try {
			this.expirationTimeMillis = expirationTimeMillis;
		} finally {
			lock.unlock();
		}
		return this;
	}

	/**
	 * Sets the expiration time in seconds (from now) or {@code null} for none.
	 *
	 * <p>
	 * Synchronizes on this credential in order to access the credential.
	 * </p>
	 *
	 */
	public Credential setExpiresInSeconds(Long expiresIn) {
		// Example: 3,600 seconds at clock 1,000,000 ms gives an expiration of 4,600,000 ms. The
		// multiplication is done in long arithmetic.
		return setExpirationTimeMillis(expiresIn == null ? null : clock.currentTimeMillis() + expiresIn * 1000);
	}

	/** Builder for {@link Credential}. */
	public static class CredentialBuilder {

		/** Method used to attach the access token to requests and read it back. */
		public final CredentialStore credentialStore;

		/** HTTP transport for executing refresh token request or {@code null} for none. */
		public HttpTransport transport;

		/** JSON factory for parsing response from refresh token request or {@code null} for none. */
		public JsonFactory2 jsonFactory;

		/** Token server encoded URL or {@code null} for none. */
		public GenericUrl tokenServerUrl;

		/** HTTP client authentication or {@code null} for none. */
		public HttpExecuteInterceptor clientAuthentication;

		/**
		 * HTTP request initializer to initialize refresh token requests or {@code null} for none.
		 *
		 */
		public HttpRequestInitializer requestInitializer;

		/** Collection of listeners. */
		public Collection<CredentialListener> listeners = Lists.newArrayList();

		/** Clock to use for expiration checks. */
		public Clock3 clock = Clock3.SYSTEM;

		/**
		 * @param credentialStore
		 *            method used to attach and read the access token; must not be {@code null}
		 */
		public CredentialBuilder(CredentialStore credentialStore) {
			this.credentialStore = Checks2.requireValue(credentialStore);
		}

		/**
		 * Sets the token server URL via {@link GenericUrl#GenericUrl(String)} or {@code null} for none.
		 *
		 */
		public CredentialBuilder setTokenServerUrl(String tokenServerUrl) {
			// null clears the URL, after which a built Credential rejects any non-null refresh
			// token.
			this.tokenServerUrl = tokenServerUrl == null ? null : new GenericUrl(tokenServerUrl);
			return this;
		}
	}

	/**
	 * Attaches an access token to requests and reads it back from them.
	 *
	 */
	public interface CredentialStore {

		/**
		 * Applies the access token to the request.
		 *
		 * @param request
		 *            request to modify
		 * @param accessToken
		 *            access token
		 */
		void store(HttpRequest request, String accessToken);

		/**
		 * Reads the access token from the request.
		 *
		 * @param request
		 *            request to inspect
		 * @return access token
		 */
		String load(HttpRequest request);
	}
}
