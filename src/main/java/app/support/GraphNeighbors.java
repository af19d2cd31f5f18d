/*
 * Static helpers that forward to a Guava graph's successors and predecessors for a given node.
 */
package app.support;

import com.google.common.graph.BaseGraph;

public abstract class GraphNeighbors {

   public static Iterable successors(BaseGraph graph, Object node) {
       return graph.successors(node);
   }

   public static Iterable predecessors(BaseGraph graph, Object node) {
       return graph.predecessors(node);
   }
}
