/*
 * Declares a host that scrolls, reports visibility and viewport status, with a static helper that
 * resolves an omitted position argument before scrolling.
 */
package unnamed;

public interface ListHost {
  public int scrollToPosition(final Integer position);
  public boolean isShowing();
  public ViewportInfo getStatus();


public static  int getRecordedKeyboardMargin(final ListHost listHost, final Integer position, final int mask, final Object object){

if(object == null){
// Bit 1 of mask marks position as omitted, so null is passed instead.
if((mask & 1)!= 0){
return listHost.scrollToPosition(null);
}
return listHost.scrollToPosition(position);
}
  else{
    ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: getRecordedKeyboardMargin");
	return 0;
  }
}
}
