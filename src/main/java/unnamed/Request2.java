/*
 * Abstract request with one config value. builder() returns the RequestImpl default builder.
 */
package unnamed;

public abstract class Request2 {

  public static Builder builder() {
    return new RequestImpl.DefaultBuilder();
  }

  public abstract Item3 getConfig();

  public abstract static class Builder {
    public abstract Builder setConfig(Item3 config);

    public abstract Request2 build();
  }

}
