package unnamed;

import core.writer.R;

public final class ResourceIds {
  public static int resourceId1 = 2131166386;

  public static int resourceId2 = 2131166387;

  public static int resourceId3 = 2131166388;
  public static int frag_container = R.id.fragContainer;
  public static int tab_holder = R.id.tabHolder;
  public static int tab_container = R.id.tabContainer;
  public static int writer_tab_btn = R.id.writerTabBtn;
  public static int file_tab_btn = R.id.fileTabBtn;
  public static int note_tab_btn = R.id.noteTabBtn;
  public static int me_tab_btn = R.id.meTabBtn;
}
