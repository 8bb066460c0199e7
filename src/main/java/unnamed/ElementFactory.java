/*
 * Builds a Frame from settings, a group node and an instruction node.
 */
package unnamed;

public interface ElementFactory {
  Frame create(FrameNode settings, FrameGroupNode group, InstructionNode choice);
}
