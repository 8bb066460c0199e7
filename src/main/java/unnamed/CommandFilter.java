/*
 * Decides whether a connection is accepted, given its interfaces and its source and destination
 * address and port strings.
 */
package unnamed;

/**
 *
 * 命令过滤器
 */
public interface CommandFilter {
    boolean accepts(String[] ifaces, String sourceIp, String sourcePort, String destinationIp, String destinationPort);
}
