package unnamed;

import io.milton.http.exceptions.ConflictException;

/**
 * Controller handling access to the server.
 */
public interface AccessController2 {

    /**
     * Checks if user have an access to resource.
     * @param request  Request
     * @param accessForUser  The credentials to check
     * @return true if access is allowed
     */
    boolean checkAccess(io.milton.http.final_ request, AuthCredentials accessForUser);

    /**
     * Create a new directory
     * @param mkColResource  Folder where the new directory will be created
     * @param name Directory to create
     * @throws ConflictException
     */
    void createDirectory(FolderResource mkColResource, DirectoryRequest name) throws ConflictException;
}
