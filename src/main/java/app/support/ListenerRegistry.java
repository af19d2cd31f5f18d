package app.support;

import android.util.SparseArray;

public final class ListenerRegistry {
   /**
    * Listeners keyed by int. SparseArray stores these keys without boxing them.
    */
   public final SparseArray<Listener> listeners = new SparseArray<>();
}
