package unnamed;

public final class FactorSettings extends NoOpTextListener {

    public float factorA = 1.4f;
    public float factorB = 1.2f;
    public float factorC = 1.0f;
    public float factorD = 1.0f;
    public float factorE = 1.0f;
    public float factorF = 1.0f;

    public FactorSettings() {

    }

    @Override
    public void dispatchEvent(TextStyle.TextStyleBuilder builder) {
        super.dispatchEvent(builder);

        builder.setHeadingScales(new float[] {
                factorA,
                factorB,
                factorC,
                factorD,
                factorE,
                factorF
        });
    }

}
