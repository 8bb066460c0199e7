/*
 * Derives keyed-hash values for an NTLM-style challenge exchange, all through
 * NtlmFunctions.hmacMd5 with the cipherKey factory. createSessionKeys is the entry point: it draws
 * an 8-byte client challenge from the shared Random and derives a response key from password, user
 * and domain. From that key it builds a message, a blob-based response and a key-exchange value.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.Random;

public class NtlmCipher {
   public Random random;
   public ValueFactory2 cipherKey;

   public NtlmCipher(Random random, ValueFactory2 cipherKey) {
      this.random = random;
      this.cipherKey = cipherKey;
   }

   public byte[] computeKeyExchange(byte[] key, byte[] proof) {
      // Keyed hash under key over the proof bytes alone.
      return NtlmFunctions.hmacMd5(this.cipherKey, key, new byte[][]{proof});
   }

   public byte[] encryptWithKey(byte[] key, byte[] challenge, byte[] blob) {
      return NtlmFunctions.hmacMd5(this.cipherKey, key, challenge, blob);
   }

   public byte[] buildBlob(byte[] clientChallenge, long timestamp, BlobExtension extension) {
      // The proof is computed over these exact bytes, so the order of writes is part of the
      // result: two bytes of 1, zero fields, the timestamp, the client challenge, another zero,
      // the extension's bytes if one is given, and a final zero.
      Buffer.new_ buffer = new Buffer.new_(com.hierynomus.protocol.commons.buffer.for_.new__3);
      buffer.const__2((byte)1);
      buffer.const__2((byte)1);
      buffer.static__2(0);
      buffer.throws__2(0L);
      buffer.final__2(timestamp);
      buffer.import__2(clientChallenge);
      buffer.throws__2(0L);
      if (extension != null) {
         extension.append(buffer);
      }

      buffer.throws__2(0L);
      return buffer.this__3();
   }

   public byte[] buildMessage(byte[] key, byte[] challenge, byte[] clientChallenge) {
      // The keyed hash over the server and client challenges is followed by the client challenge
      // itself.
      Buffer<Buffer.new_> buffer = new Buffer.new_(com.hierynomus.protocol.commons.buffer.for_.new__3);
      buffer.import__2(NtlmFunctions.hmacMd5(this.cipherKey, key, challenge, clientChallenge));
      buffer.import__2(clientChallenge);
      return buffer.this__3();
   }

   // Returns the keyed proof over the blob, followed by the blob itself.
   public byte[] buildResponse(byte[] key, byte[] challenge, byte[] clientChallenge, long timestamp, BlobExtension extension) {
      byte[] blob = this.buildBlob(clientChallenge, timestamp, extension);
      byte[] proof = this.encryptWithKey(key, challenge, blob);
      // If the proof is 16 bytes and the blob 40 bytes, the response is 56 bytes with the blob
      // starting at offset 16.
      byte[] response = new byte[proof.length + blob.length];
      System.arraycopy(proof, 0, response, 0, proof.length);
      System.arraycopy(blob, 0, response, proof.length, blob.length);
      return response;
   }

   public byte[] computeResponse(String password, String user, String domain) {
      // The password is turned to Unicode bytes and then hashed. Only the user name is
      // upper-cased, using the default locale, before user then domain are hashed under that key.
      byte[] hash = NtlmFunctions.toUnicode(password);
      hash = NtlmFunctions.computeHash(this.cipherKey, hash);
      byte[] userBytes = NtlmFunctions.toUnicode(user.toUpperCase());
      byte[] domainBytes = NtlmFunctions.toUnicode(domain);
      return NtlmFunctions.hmacMd5(this.cipherKey, hash, new byte[][]{userBytes, domainBytes});
   }

   /**
    * Returns first and ignores the other two arguments.
    */
   public byte[] identity(byte[] first, byte[] second, byte[] third) {
      return first;
   }

   public byte[] computeSessionResponse(String password, String user, String domain) {
      // Delegates unchanged, so in createSessionKeys the key passed to buildMessage equals
      // responseKey.
      return this.computeResponse(password, user, domain);
   }

   public ByteTriple createSessionKeys(String user, String domain, char[] password, NtlmChallenge challenge, long timestamp, BlobExtension extension) {
      // One fresh client challenge is shared by the message and the response, so both embed the
      // same 8 bytes.
      byte[] clientChallenge = new byte[8];
      this.random.nextBytes(clientChallenge);
      byte[] responseKey = this.computeResponse(String.valueOf(password), user, domain);
      byte[] message = this.buildMessage(this.computeSessionResponse(String.valueOf(password), user, domain), challenge.getServerChallenge(), clientChallenge);
      byte[] response = this.buildResponse(responseKey, challenge.getServerChallenge(), clientChallenge, timestamp, extension);
      // The first 16 bytes of the response are the proof whenever the proof is 16 bytes long.
      byte[] keyExchange = this.computeKeyExchange(responseKey, ByteUtils4.copyOfRange(response, 0, 16));
      // The triple is ordered as response, message, key exchange.
      return new ByteTriple(response, message, keyExchange);
   }
}
