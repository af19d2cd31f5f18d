/*
 * Static helpers that return a node's predecessors (a) or successors (b) in a Guava Network.
 */
package app.support;

import com.google.common.graph.Network;

public abstract class GraphNeighbors2 {
    public static Iterable a(Network network, Object obj) {
        return network.predecessors(obj);
    }

    public static Iterable b(Network network, Object obj) {
        return network.successors(obj);
    }
}
