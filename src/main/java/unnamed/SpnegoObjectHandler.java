/*
 * Routes a tagged SPNEGO ASN.1 object by its tag: tag 0 goes to handleNegTokenInit, tag 2 goes to
 * handleNegTokenTarg, tags 1, 3 and 4 are skipped, and any other tag throws SpnegoException.
 */
package unnamed;

import com.hierynomus.spnego.SpnegoException;

public class SpnegoObjectHandler extends SpnegoTokenBase {
	@Override
	public void handleAsn1Object(SpnegoTaggedObject asn1Object) throws SpnegoException {
		String val = "not_defined_in_RFC4178@please_ignore";

        // The marker check runs before the tag is read, so a marked object is skipped even when
        // its tag is unknown.
        if (asn1Object.getObject().toString().contains(val)) {
            // Objects carrying this marker are ignored.
        } else {
            switch (asn1Object.getTag()) {
                case 0:
                    handleNegTokenInit(asn1Object.getObject());
                    break;
                case 1:    /* ignored */
                    break;
                case 2:
                    handleNegTokenTarg(asn1Object.getObject());
                    break;
                case 3:    /* ignored */
                case 4:    /* ignored */
                    break;
                default:
                    throw new SpnegoException("Unknown Object Tag " + asn1Object.getTag() + " encountered.");
            }
        }
    }
}
