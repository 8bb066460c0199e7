/*
 * Base for a found network service: setup stores the address, port, type, name and domain under
 * the object's lock, then has the subclass build a StringPair2 from them through buildResult.
 */
package unnamed;

import java.net.InetAddress;

public abstract class DiscoveredService {
   public String serviceName;
   public String domain;
   public InetAddress address;
   public int port;
   public String serviceType;

   public abstract StringPair2 buildResult();

   public final synchronized StringPair2 setup(InetAddress address, int port, String serviceType, String serviceName, String domain) {
      this.address = address;
      this.port = port;
      this.serviceType = serviceType;
      this.serviceName = serviceName;
      this.domain = domain;
      return this.buildResult();
   }
}
