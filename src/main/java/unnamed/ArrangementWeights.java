package unnamed;

/**
 * A {@link SpanListenerAdapter} that passes six scaling weights to a {@link
 * MarkdownStyle.Builder}.
 */
public final class ArrangementWeights extends SpanListenerAdapter {
  public float priorityWeight = 1.4f;
  public float smallCount = 1.2f;
  public float mediumCount = 1.0f;
  public float lagreCount = 1.0f;
  public float countWeight = 1.0f;
  public float sizeWeight = 1.0f;

  @Override
  public void registerCodeHandler(MarkdownStyle.Builder builder) {
    super.registerCodeHandler(builder);

    // The position in this array decides which scale each weight becomes, so keep these six in
    // this order.
    builder.withHeadingScales(
        new float[] {
          priorityWeight,
          smallCount,
          mediumCount,
          lagreCount,
          countWeight,
          sizeWeight,
        });
  }
}
