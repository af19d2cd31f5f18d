/*
 * An immutable value holding a required payload and priority, with equality and hashing over both.
 * The code argument is accepted but never stored or compared, and toString always prints it as
 * null.
 */
package app.support;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class Event2<T> {
    public final T payload;
    public final TaskPriority priority;

    public Event2(@Nullable Integer code, T payload, TaskPriority priority) {
        // The payload is checked first, so if both values are null the message names the payload.
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Event2)) {
            return false;
        }
        Event2 event = (Event2) o;
        // This check cannot fail, because the instanceof test has already rejected null.
        Objects.requireNonNull(event);
        return this.payload.equals(event.payload) && this.priority.equals(event.priority);
    }

    @Override
    public int hashCode() {
        // The payload hash is mixed into a fixed seed, multiplied by 1000003, then XORed with the
        // priority hash, so equal events hash equally.
        return ((0xd5009d89 ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
