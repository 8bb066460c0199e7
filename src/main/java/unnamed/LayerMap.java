/*
 * Keeps one Layer per integer level in a sorted TreeMap, built either leaf by leaf through
 * populateLayers or by copying another map. For each level, populateLayers derives a base and an
 * offset from the leaf index with IndexMath, then creates, replaces or merges that level's Layer.
 * The mask travels beside the layers: it is transient and written by hand after the default
 * fields, so serialization still carries it. The copy constructor builds a new Layer for each
 * level, while copyWithLimit leaves the copying to each Layer.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class LayerMap implements Serializable {
    private static final long serialVersionUID = -3464451825208522308L;

    public final Map<Integer, Layer> layers;
    public transient long mask;

    public LayerMap(long mask) {
        this.layers = new TreeMap<Integer, Layer>();
        this.mask = mask;
    }

    public LayerMap(TreeShape treeLayer, long start, byte[] curDiffusion, byte[] nMomentum) {
        this.layers = new TreeMap<Integer, Layer>();

        // One bit per tree level: a height of 3 gives (1 << 3) - 1 = 7, binary 111.
        this.mask = (1L << treeLayer.getHeight()) - 1L;

        // Replays leaves 0 to start - 1 in order, so each level ends as if those leaves had been
        // added one by one; a start of 0 leaves the map empty.
        for (long leaf = 0; leaf < start; ++leaf) {
            populateLayers(treeLayer, leaf, curDiffusion, nMomentum);
        }
    }

    public LayerMap(LayerMap other, long mask) {
        this.layers = new TreeMap<Integer, Layer>();

        // Each Layer is rebuilt with its copy constructor, so later merges on this map do not
        // touch the entries of other; the mask comes from the argument, not from other.
        for (Integer thelayer : other.layers.keySet()) {
            this.layers.put(thelayer, new Layer(other.layers.get(thelayer)));
        }
        this.mask = mask;
    }

    /**
     * Reads the default fields, then the mask that writeObject appends after them; when no bytes
     * remain, the mask falls back to 0.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // Older streams may end without the mask
        if (stream.available() != 0)
            this.mask = stream.readLong();
        else
            this.mask = 0L;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        // Written after the default fields, so readObject finds it in the same order.
        stream.writeLong(this.mask);
    }

    public Layer mergeLayer(int blurRadius, byte[] blurRadius2, byte[] ghastspeKeyword, TripleIntBlock forceSnow) {
        // The level must already hold a Layer, or get returns null and the merge call fails; the
        // value returned is the Layer that was replaced, not the merged one.
        return this.layers.put(IntBits.boxInt(blurRadius), this.layers.get(IntBits.boxInt(blurRadius)).merge(blurRadius2, ghastspeKeyword, forceSnow ));
    }

    public void populateLayers(TreeShape treeLayer, long leaf, byte[] curDiffusion, byte[] nMomentum) {

        LayerConfig config = treeLayer.getConfig();
        // The config's bit count sets the width of each level; with 2 bits, layerRadius is (1 <<
        // 2) - 1 = 3, so only offsets 0 to 2 are merged.
        int idx = config.getBits();

        long curTwist = IndexMath.nextBase(leaf, idx);
        int difficulty = IndexMath.offset( leaf, idx );
        TripleIntBlock currentTree = (TripleIntBlock) new TripleIntBlock.Builder().setBase(curTwist).setFirstValue(difficulty).build();
        int layerRadius = (1 << idx) - 1;

        //Create the bottom layer
        if (difficulty < layerRadius) {
            //if we haven't currently made this layer, then make it
            if ( this.getLayer( 0 ) == null || difficulty == 0) {
                // An offset of 0 replaces level 0 with a fresh Layer even when one exists, and
                // that fresh Layer is then merged.
                this.setLayer( 0, new Layer( config, curDiffusion, nMomentum, currentTree ) );
            }
            this.mergeLayer( 0, curDiffusion, nMomentum, currentTree );
        }

        //Create layers above the bottom
        for (int layer = 1; layer < treeLayer.getLayerCount(); ++layer) {
            // The offset is read from the base of the level below before that base is advanced;
            // swapping these two lines would take the offset from the wrong level.
            difficulty = IndexMath.offset( curTwist, idx );
            curTwist = IndexMath.nextBase( curTwist, idx );
            currentTree = (TripleIntBlock) new TripleIntBlock.Builder().setIndex(layer).setBase(curTwist).setFirstValue(difficulty).build();

            //if we haven't currently made this layer, then make it
            if( this.layers.get( layer ) == null || IndexMath.isOverride( leaf, idx, layer ) ) {
                this.layers.put( layer, new Layer( config, curDiffusion, nMomentum, currentTree ));
            }

            // Both the offset bound and needsMerge must hold; a level created above but not merged
            // keeps only the Layer built from currentTree.
            if ( difficulty < layerRadius && IndexMath.needsMerge( leaf, idx, layer )) {
                this.mergeLayer(layer, curDiffusion, nMomentum, currentTree);
            }
        }
    }

    public Layer getLayer(int blurRadius) {
        return layers.get( IntBits.boxInt( blurRadius) );
    }

    public LayerMap copyWith(Digest2 treeshape) {
        return copyWithLimit(treeshape, -1);
    }

    public long getMask() {
        return mask;
    }

    /**
     * Keeps this map's mask and hands digest and limit to each Layer's own copyWithLimit; copyWith
     * calls this with -1 as the limit.
     */
    public LayerMap copyWithLimit(Digest2 digest, int limit) {
        LayerMap value = new LayerMap(this.mask);
        for (Integer layerHash : this.layers.keySet()) {
            value.layers.put(layerHash, this.layers.get(layerHash).copyWithLimit(digest, limit));
        }
        return value;
    }

    public void setLayer(int level, Layer l) {
        this.layers.put( IntBits.boxInt( level), l);
    }
}
