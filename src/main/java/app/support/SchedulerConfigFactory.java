/*
 * Builds a ModuleConfig from an injected Clock and one PriorityConfig for each of three
 * priorities. DEFAULT waits 30 seconds, HIGHEST 1 second, and VERY_LOW a full day with a
 * device-idle constraint. Each is capped at a one-day maximum delay. A fresh map and config are
 * built on every get call.
 */
package app.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;

public final class SchedulerConfigFactory implements Provider {
    public final Provider<Clock> clock;
    public SchedulerConfigFactory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public Object get() {
        Clock clockValue = this.clock.get();
        HashMap<TaskPriority, PriorityConfig> configs = new HashMap<>();
        PriorityConfigBuilder defaultBuilder = PriorityConfig.builder();
        defaultBuilder.setDelay(30000L);
        // 86400000 milliseconds is 24 × 60 × 60 × 1000, one day.
        defaultBuilder.setMaxDelay(86400000L);
        configs.put(TaskPriority.DEFAULT, defaultBuilder.build());

        PriorityConfigBuilder highestBuilder = PriorityConfig.builder();
        highestBuilder.setDelay(1000L);
        highestBuilder.setMaxDelay(86400000L);
        configs.put(TaskPriority.HIGHEST, highestBuilder.build());

        PriorityConfigBuilder veryLowBuilder = PriorityConfig.builder();
        veryLowBuilder.setDelay(86400000L);
        veryLowBuilder.setMaxDelay(86400000L);
        JobConstraint[] constraints = {JobConstraint.DEVICE_IDLE};
        // The set wraps a fresh HashSet that nothing else references, so the idle constraint
        // cannot change after it is built.
        Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
        Objects.requireNonNull(flags, "Null flags");
        veryLowBuilder.flags = flags;
        configs.put(TaskPriority.VERY_LOW, veryLowBuilder.build());

        // A null clock from the provider fails here with the missing-property message.
        Objects.requireNonNull(clockValue, "missing required property: clock");
        int size = configs.keySet().size();
        TaskPriority.values();
        // DEFAULT, HIGHEST and VERY_LOW were put above, so the map holds 3 keys and this check
        // passes. It would throw if any of those puts were removed.
        if (size < 3) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new ModuleConfig(clockValue, configs);
    }
}
