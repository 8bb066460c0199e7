/*
 * BaseComposite that also implements ReportableHandler and Timestamped3, adding no members.
 */
package unnamed;

public class Message5 extends BaseComposite implements ReportableHandler, Timestamped3 {
}
