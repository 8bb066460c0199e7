/*
 * Mutable record of one transfer's timing, retries, flag ranges, error code, cancellation and
 * entries, with public fields and no behaviour.
 */
package unnamed;

import java.util.List;

public class TransferStats {
  
  public long startedAt;
  
  public long elapsedMillis;
  
  public int retryCount;
  
  public int maxRetries;
  
  public MessageFlags primaryRange;
  
  public MessageFlags secondaryRange;
  
  public int errorCode;
  
  public boolean cancelled;
  
  public List<TransferEntry> entries;
  public long finishedAt;
}
