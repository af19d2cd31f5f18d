package app.support;

import androidx.annotation.Nullable;

/**
 * Holds a queued request and a flag indicating whether it is ready.
 */
public final class SessionSlot {

    /**
     * A holder for a queued {@link MediaChunkBase} request.
     */
    @Nullable
    public MediaChunkBase pendingRequest;

    /**
     * Whether the slot is ready.
     */
    public boolean ready;

}
