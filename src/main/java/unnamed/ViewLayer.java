/*
 * Enumerates three view roles: parent, obstruction and underlying view.
 */
package unnamed;

public enum ViewLayer {
    
    PARENT_VIEW,
    
    OBSTRUCTION_VIEW,
    
    UNDERLYING_VIEW;
    
}
