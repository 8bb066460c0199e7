package unnamed;

public final class ViewIds3 {
  public static int resourceId = 2131362301;
}
