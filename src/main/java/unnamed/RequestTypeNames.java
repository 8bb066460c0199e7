/*
 * Takes a RequestTypes object and stores the string form of each of its fifteen values in its own
 * field, along with the source object and this class's simple name. All strings are computed once
 * in the constructor, so the fields keep the values as they were at construction.
 */
package unnamed;

public final class RequestTypeNames {
    public final RequestTypes source;
    /**
     * Always the string "RequestTypeNames", taken from the class itself.
     */
    public final String simpleName = RequestTypeNames.class.getSimpleName();
    public final String alphaName;
    public final String betaName;
    public final String gammaName;
    public final String deltaName;
    public final String epsilonName;
    public final String zetaName;
    public final String etaName;
    public final String thetaName;
    public final String iotaName;
    public final String kappaName;
    public final String lambdaName;
    public final String muName;
    public final String nuName;
    public final String xiName;
    public final String omicronName;

    public RequestTypeNames(RequestTypes types) {
        // A null types argument throws NullPointerException here, before any field is set.
        types.getClass();
        this.source = types;
        // Each getter result has toString called on it, so a null returned by any getter throws
        // NullPointerException and the object is not created.
        String alpha = types.getAlpha().toString();
        this.alphaName = alpha;
        String beta = types.getBeta().toString();
        this.betaName = beta;
        String gamma = types.getGamma().toString();
        this.gammaName = gamma;
        String delta = types.getDelta().toString();
        this.deltaName = delta;
        String epsilon = types.getEpsilon().toString();
        this.epsilonName = epsilon;
        String zeta = types.getZeta().toString();
        this.zetaName = zeta;
        String eta = types.getEta().toString();
        this.etaName = eta;
        String theta = types.getTheta().toString();
        this.thetaName = theta;
        String iota = types.getIota().toString();
        this.iotaName = iota;
        String kappa = types.getKappa().toString();
        this.kappaName = kappa;
        String lambda = types.getLambda().toString();
        this.lambdaName = lambda;
        String mu = types.getMu().toString();
        this.muName = mu;
        String nu = types.getNu().toString();
        this.nuName = nu;
        String xi = types.getXi().toString();
        this.xiName = xi;
        String omicron = types.getOmicron().toString();
        this.omicronName = omicron;
    }
}
