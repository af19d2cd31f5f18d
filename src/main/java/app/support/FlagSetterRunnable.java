/*
 * Runnable that, when run, sets the enabled flag of the FlagHolder it was given to true.
 */
package app.support;

public final class FlagSetterRunnable implements Runnable {
        public final FlagHolder owner;

        public FlagSetterRunnable(final FlagHolder owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.enabled = true;
        }
    }
