/*
 * Constraint controller over NetworkState that reports constraint value 7 and decides whether a
 * given NetworkState meets its condition. The base class receives the ListenableValue it listens
 * to.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

public final class NotRoamingConstraint extends BaseConstraintController<NetworkState> {
  public static final Companion Companion = new Companion(null);
  public static final String TAG = Logger2.createTag("NetworkNotRoamingCtrlr");
  public final int constraintValue = 7;

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public Companion() {
    }
  }

  @Override
  public int getConstraintValue() {
    return this.constraintValue;
  }

  @Override
  public boolean isConstraintMet(NetworkState value) {
    value.getClass();
    // True when case__3 or goto__2 is false. When both are true, the result is try__3.
    return !value.case__3() || !value.goto__2() || value.try__3();
  }

  @Override
  public boolean isNotRoaming(ConstraintState constraintState) {
    constraintState.getClass();
    // Only constraint states whose network type is NOT_ROAMING count as this controller's.
    return constraintState.network.getType() == NetworkType.NOT_ROAMING;
  }

  public NotRoamingConstraint(ListenableValue<NetworkState> listenableValue) {
    super(listenableValue);
  }
}
