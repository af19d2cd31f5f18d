package app.support;

public final class ArrayState {
    public final NodeGraph source;
    public final boolean[] flags;
    public final boolean[] visited;
    public final boolean[] done;

    public ArrayState(NodeGraph source, boolean[] flags) {
        this.source = source;
        this.flags = flags;
        // Both tracking arrays are sized to the graph's node count and start all false.
        int nodeCount = source.nodeCount;
        this.visited = new boolean[nodeCount];
        this.done = new boolean[nodeCount];
    }
}
