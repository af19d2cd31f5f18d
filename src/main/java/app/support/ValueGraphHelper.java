/*
 * Static wrappers that forward predecessor and successor queries for a node to a Guava ValueGraph.
 */
package app.support;

import com.google.common.graph.ValueGraph;

public abstract class ValueGraphHelper {
    public static Iterable predecessorsOf(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successorsOf(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
