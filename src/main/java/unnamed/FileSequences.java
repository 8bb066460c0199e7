package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.sequences.Sequence;

/** Turns a walk over files into the nodes of a tree. */
public final class FileSequences {
    /**
     * Each branch (folder) of the walk gets a node; every file the walk meets is added to the node
     * of its folder. The walk must meet a folder before what lies in it (top down).
     */
    public static <N> List<N> toFileList(Sequence<File> files, TreeNodeFactory<File, N> factory) {
        Map<File, N> nodes = new LinkedHashMap<>();
        for (File file : (Iterable<File>) files::iterator) {
            N parent = nodes.get(file.getParentFile());
            if (factory.isBranch(file)) {
                nodes.put(file, factory.createNode(file));
            }
            if (parent != null) {
                factory.addChild(parent, file);
            }
        }
        return factory.collectRoots(nodes);
    }
}
