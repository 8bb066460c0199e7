/*
 * Maps a request and its resource context to either a quota-exceeded or a disk-full error, with
 * one method for each case.
 */
package unnamed;

public interface SerErrorResolver {
	SerError resolveQuotaError(io.milton.http.final_ request, TreeNode resourceFactory, NamePath resourceFactory2, String str);

	SerError resolveDiskError(io.milton.http.final_ request, TreeNode resourceFactory, DavResource response, String str);

	enum SerError {
		SER_QUOTA_EXCEEDED,
		SER_DISK_FULL
	}
}
