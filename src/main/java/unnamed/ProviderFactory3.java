/*
 * Declares five factory methods, each turning a name into a different component type, such as a
 * hash, block cipher or AES-GCM cipher.
 */
package unnamed;

public interface ProviderFactory3 {

    ByteChunkHandler createPasswordProvider(String name);
    HashAlgorithm createAuthProvider(String name);
    MessageAuthenticator createRemoteProvider(String name);
    BlockCipher createPublicKeyProvider(String name);
    AesGcmCipher createProviderRequest(String name);
}
