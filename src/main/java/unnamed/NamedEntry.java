/*
 * Plain Element2 that holds a mutable name and creation date.
 */
package unnamed;

import java.util.Date;

public class NamedEntry implements Element2 {
   public String name;
   public Date createdDate;
}
