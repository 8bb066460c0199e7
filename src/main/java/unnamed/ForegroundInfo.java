/*
 * Value object pairing a notification id, a foreground service type and the Notification to show.
 * equals and hashCode both use all three fields, checking the two ints before the notification,
 * and toString lists them in that order.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo
{
  public final int mForegroundServiceType;
  public final Notification mNotification;
  public final int mNotificationId;
  
  /**
   * Argument order is id, notification, then service type.
   */
  public ForegroundInfo(int paramInt1, Notification paramNotification, int paramInt2)
  {
    mNotificationId = paramInt1;
    mNotification = paramNotification;
    mForegroundServiceType = paramInt2;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject != null)
    {
      // Exact class match rather than instanceof.
      if (ForegroundInfo.class != paramObject.getClass()) {
        return false;
      }
      ForegroundInfo localForegroundInfo = (ForegroundInfo)paramObject;
      if (mNotificationId != localForegroundInfo.mNotificationId) {
        return false;
      }
      if (mForegroundServiceType != localForegroundInfo.mForegroundServiceType) {
        return false;
      }
      // Delegates the final comparison to Notification.equals.
      return mNotification.equals(localForegroundInfo.mNotification);
    }
    // A null argument ends here as not equal.
    return false;
  }
  
  public int getForegroundServiceType()
  {
    return mForegroundServiceType;
  }
  
  @Override
  public int hashCode()
  {
    // Standard 31-multiplier hash; for example id 1, type 2 and notification hash 5 give
    // (1*31+2)*31+5 = 1028.
    return (mNotificationId * 31 + mForegroundServiceType) * 31 + mNotification.hashCode();
  }
  
  public Notification getNotification()
  {
    return mNotification;
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("ForegroundInfo{");
    localStringBuilder.append("mNotificationId=");
    localStringBuilder.append(mNotificationId);
    localStringBuilder.append(", mForegroundServiceType=");
    localStringBuilder.append(mForegroundServiceType);
    localStringBuilder.append(", mNotification=");
    localStringBuilder.append(mNotification);
    localStringBuilder.append('}');
    return localStringBuilder.toString();
  }
  
  public int getNotificationId()
  {
    return mNotificationId;
  }
}
