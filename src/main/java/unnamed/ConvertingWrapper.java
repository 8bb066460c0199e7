/*
 * Adapts a Conversion.Converter2 so that each conversion result comes back wrapped in a Result
 * paired with the stored Mapper.
 */
package unnamed;

public final class ConvertingWrapper implements Conversion.Converter2 {

  public final Conversion.Converter2 converter;
  public final Mapper mapper;

  public ConvertingWrapper(Conversion.Converter2 converter, Mapper mapper) {
    this.converter = converter;
    this.mapper = mapper;
  }

  @Override
  public Result convert(Conversion.Input input) {
    return new Result(converter.convert(input), mapper);
  }
}
