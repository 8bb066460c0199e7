/*
 * An ArrayList of ComponentTypeList, filled in argument order by the constructor; EVENTS_ONLY
 * holds only VEVENT_ONLY.
 */
package unnamed;

import java.util.ArrayList;

public class EventList
  extends ArrayList<ComponentTypeList>
{
  private static final long serialVersionUID = 1L;
  public static final EventList EVENTS_ONLY = new EventList(ComponentTypeList.VEVENT_ONLY);
  
  public EventList(ComponentTypeList... compTypes)
  {
    for (ComponentTypeList compType : compTypes) {
      add(compType);
    }
  }
}
