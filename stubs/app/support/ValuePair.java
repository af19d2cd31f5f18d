// Alias of the Kotlin runtime class kotlin.Pair: two values, first and second.
package app.support;

import kotlin.Pair;

public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(first, second);
    }

    public boolean equals(Object other) {
        return other instanceof ValuePair && toPair().equals(((ValuePair<?, ?>) other).toPair());
    }

    public int hashCode() {
        return toPair().hashCode();
    }

    public String toString() {
        return toPair().toString();
    }
}
