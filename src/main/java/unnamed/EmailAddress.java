/*
 * A serializable address value holding a local part, a domain and a display name, compared by
 * local part and domain only.
 */
package unnamed;

import java.io.Serializable;

public class EmailAddress implements Serializable {

    public String localPart;
    public String domain;
    public String displayName;


    /**
     * Domain comes before local part. A null local part goes to Errors2.fail, and a null domain or
     * display name becomes an empty string.
     */
    public EmailAddress(String domain, String localPart, String displayName) {
        if (localPart != null)
        {
            this.localPart = localPart;
            if ( displayName == null ) displayName = "";
            if ( domain == null)
                domain = "";
            this.domain = domain;
            this.displayName = displayName;
        }
        else {
            Errors2.fail("Local part not allowed to be null");
        }
     }

    public EmailAddress(String domain, String localPart) {
        this (domain, localPart, "");
    }


    @Override
    public final boolean equals (Object obj)
    {
        if ( obj == null) return false;
        if ( ! (obj instanceof EmailAddress)) return false;
        EmailAddress add = (EmailAddress) obj;
        // Display name is ignored, so local part "a" at domain "x.org" named "A" equals the same
        // address named "B"; hashCode uses the same two fields.
        return localPart.equals(add.localPart) && domain.equals(add.domain);

    }

    @Override
    public String toString()
    {
        // An empty domain prints the local part alone; domain "x.org" with local part "bob" prints
        // as {x.org}bob.
        if ( domain.equals(""))
          return localPart;
        else
            return new StringBuffer("{").append(domain).append("}").append(localPart).toString();
    }

    public String getLocalPart()
    { return localPart;
    }

    @Override
    public final int hashCode()
    { return localPart.hashCode() ^ domain.hashCode();
    }


    public String getDomain()
    { return domain;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}
