/*
 * Holds one Client reference, set once in the constructor and publicly readable.
 */
package unnamed;

public class ClientHolder {

  public final Client client;

  public ClientHolder(Client client) {
    this.client = client;
  }

}
