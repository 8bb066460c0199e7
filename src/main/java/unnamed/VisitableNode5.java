/*
 * Block element whose accept passes itself to the visitor's visit method.
 */
package unnamed;

public class VisitableNode5 extends BlockElement {

    public VisitableNode5( )
    {
        super( );
    }

    @Override
    public void accept( final Visitor visitor )
    {
        visitor.visit( this );
    }

}
