/*
 * Notification task with fixed title and subtitle resource ids; the channel id and title text come
 * from AppServices strings. The subtitle resource id also serves as the notification id.
 */
package unnamed;

public final class LabelProvider2 extends BaseNotificationTask {
  public final int titleRes = ResourceIds10.labelTitle;

  public final int subtitleRes = ResourceIds10.labelSubtitle;

  @Override
  public int getNotificationId() {
    return subtitleRes;
  }

  @Override
  public int getTitleRes() {
    return titleRes;
  }

  @Override
  public String getChannelId() {
    return AppServices.instance.getStrings().getChannelId();
  }

  @Override
  public String getTitle() {
    return AppServices.instance.getStrings().getTitle();
  }
}
