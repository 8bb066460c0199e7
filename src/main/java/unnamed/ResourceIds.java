package unnamed;

public final class ResourceIds {
  public static int resourceId1 = 2131166386;

  public static int resourceId2 = 2131166387;

  public static int resourceId3 = 2131166388;
}
