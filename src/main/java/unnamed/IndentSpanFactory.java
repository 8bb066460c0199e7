/*
 * Each resolve call builds a new IndentLeadingMarginSpan from the store's dispatcher.
 */
package unnamed;

public class IndentSpanFactory implements Resolver {

  @Override
  public Object resolve(KeyValueStore2 map, ResolutionContext context) {
    return new IndentLeadingMarginSpan(map.dispatcher());
  }
}
