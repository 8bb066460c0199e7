/*
 * Declares a Visitor that holds Node objects under a ComponentSet root with a KeyValueStore3
 * context, with operations to add, insert, attach, replace and remove nodes. Factory creates trees
 * and typed factories bound to a Callback. Listener receives addition and removal events.
 */
package unnamed;

public interface SyntaxTree extends Visitor {

	void reset();

	Builder builder();

	boolean contains(Node result);

	void add(Node result);

	void flush();

	int length();

	void set(int result, Object result2);

	ComponentSet getRoot();

	<N extends Node> void attach(final N node, final int index);

	KeyValueStore3 getContext();

	void remove(Node node);

	void insert(Node node);

	<N extends Node> void replace(final N node, final int index);

	interface Factory {

		SyntaxTree
		create(ComponentSet root, KeyValueStore3 store);

		<N extends Node> Factory createTyped(
				Class<N> nodeType,
				Callback<? super N> callback);



	}


	interface Callback<N extends Node> {
		void onEvent(SyntaxTree result, N result2);
	}

	interface Listener {
		void onAdded(SyntaxTree result, Node result2);

		void onRemoved(SyntaxTree result, Node result2);
	}
}
