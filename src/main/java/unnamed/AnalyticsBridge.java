/*
 * Adapts a zzee object to the zzio interface by forwarding every overridden call to the held
 * delegate, sometimes under a different method name (for example zzp goes to zzu, zzv to zzD and
 * zzm to zzp). Arguments and return values pass through unchanged. The class keeps no state
 * besides the delegate, so each result and side effect is whatever the delegate produces.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzio;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzio {
   
   public final zzee delegate;
   
   @Override
   public final int zza(String s) {
      return this.delegate.zza(s);
   }
   
   @Override
   public final long zzb() {
      return this.delegate.zzb();
   }
   
   @Override
   public final void zzp(String s) {
      this.delegate.zzu(s);
   }
   
   @Override
   public final void zzq(String s, String s1, Bundle bundle) {
      this.delegate.zzv(s, s1, bundle);
   }
   
   @Override
   public final void zzr(String s) {
      this.delegate.zzw(s);
   }
   
   @Override
   public final void zzs(String s, String s1, Bundle bundle) {
      this.delegate.zzy(s, s1, bundle);
   }
   
   @Override
   public final void zzv(Bundle bundle) {
      this.delegate.zzD(bundle);
   }
   
   public AnalyticsBridge(zzee delegate) {
      super();
      this.delegate = delegate;
   }
   
   @Override
   public final List zzm(String s, String s1) {
      return this.delegate.zzp(s, s1);
   }
   
   @Override
   public final Map zzo(String s, String s1, boolean b) {
      return this.delegate.zzq(s, s1, b);
   }
   
   @Override
   public final String zzh() {
      return this.delegate.zzl();
   }
   
   @Override
   public final String zzi() {
      return this.delegate.zzm();
   }
   
   @Override
   public final String zzj() {
      return this.delegate.zzn();
   }
   
   @Override
   public final String zzk() {
      return this.delegate.zzo();
   }
}
