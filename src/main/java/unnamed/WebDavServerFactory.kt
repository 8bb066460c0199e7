/*
 * Builds a WebDAV server for the host's root and port and returns it wrapped in a
 * LifecycleDelegate. A build failure whose message reports a port bind failure becomes an
 * ADDRESS_CONFLICT WebDavException, and every other failure is rethrown unchanged.
 */
package unnamed

import core.base.micro.webdav.WebDavException
import io.milton.config.HttpManagerBuilder
import java.io.File
import java.util.Collections

class WebDavServerFactory : WebDavClient2 {

	override fun request(uri: String, host: WebDavHost): WebDavConnection {
		val server = try {
			buildServer(
				root = host.root,
				port = host.port,
				username = host.username,
				password = host.password
			)
		} catch (e: Throwable) {
			// The conflict is detected only by this text in the message; a failure without a
			// message is rethrown as it is.
			e.message?.let { message ->
				if (message.contains("Couldn't bind to port:")) {
					throw WebDavException(WebDavErrorType.ADDRESS_CONFLICT, e)
				}
			}

			throw e
		}
		return LifecycleDelegate(server)
	}

	private fun buildServer(
		root: File,
		port: Int,
		username: String?,
		password: String?,
	): WebDavServer {
		val authenticator: io.milton.http.while_
		// If either credential is null or empty, the server gets a MiltonAuthenticator; otherwise
		// it gets password authentication with a single username-to-password entry.
		if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
			authenticator = MiltonAuthenticator()
		} else {
			authenticator = PasswordAuthenticator().also { auth ->
				auth.username = "admin"
				auth.passwords = Collections.singletonMap(username, password)
			}
		}

		// Resources are served from root, with "/" passed as the path argument.
		val resourceFactory = FileSystemResourceFactory(root, authenticator, "/")
			.also { factory ->
				factory.setEnabled(true)
			}

		val builder = HttpManagerBuilder()
		builder.abstract__2(false)
		builder.private__2(false)
		builder.continue__2(false)
		builder.strictfp__2(resourceFactory)
		val httpManager = builder.new__3()
		// The thread pool is fixed at 10 core and 10 maximum threads, and the port is assigned
		// after construction.
		return WebDavServer(
			httpManager = httpManager,
			config = builder.super__2(),
			corePoolSize = 10,
			maxPoolSize = 10
		).also { server ->
			server.port = port
		}
	}

	companion object {
	}
}
