/*
 * ModelHolder2 typed to Smb1Negotiator, built with null passed to its superclass.
 */
package unnamed;

public class DataSourceBase extends ModelHolder2<Smb1Negotiator> {
    protected DataSourceBase() {
        super(null);
    }
}
