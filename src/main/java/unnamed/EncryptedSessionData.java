/*
 * Wraps encrypted bytes with a new SessionModel. decrypt runs the holder's state over the model's
 * data, and toString shows only the session id, never the data.
 */
package unnamed;

public class EncryptedSessionData extends ModelHolder2<SessionModel> {
   public EncryptedSessionData(byte[] encryptedData) {
      super(new SessionModel(), encryptedData);
   }

   public byte[] decrypt() {
      return this.getState().decrypt(this.getModel().getData());
   }

   @Override
   public String toString() {
      return "Encrypted for session id << " + this.getModel().getSessionId() + " >>";
   }
}
