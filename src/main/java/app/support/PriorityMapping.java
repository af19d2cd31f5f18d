/*
 * Maps TaskPriority constants to the integers 0, 1 and 2 and back. The reverse SparseArray is
 * built from the forward HashMap when the class loads.
 */
package app.support;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static SparseArray<TaskPriority> priorityByValue = new SparseArray<>();
    public static HashMap<TaskPriority, Integer> valueByPriority;

    static {
        HashMap<TaskPriority, Integer> hashMap = new HashMap<>();
        valueByPriority = hashMap;
        hashMap.put(TaskPriority.DEFAULT, 0);
        valueByPriority.put(TaskPriority.VERY_LOW, 1);
        valueByPriority.put(TaskPriority.HIGHEST, 2);
        // Every forward entry is copied into the reverse table, so the two stay inverse as long as
        // the mapped integers are distinct.
        for (TaskPriority taskPriority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(taskPriority).intValue(), taskPriority);
        }
    }

    public static int priorityToValue(@NonNull TaskPriority taskPriority) {
        Integer num = valueByPriority.get(taskPriority);
        if (num != null) {
            return num.intValue();
        }
        // A priority that is not one of the three mapped ones throws rather than falling back to a
        // default.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + taskPriority);
    }

    @NonNull
    public static TaskPriority valueToPriority(int i) {
        TaskPriority taskPriority = priorityByValue.get(i);
        if (taskPriority != null) {
            return taskPriority;
        }
        // Only 0, 1 and 2 map back; for example, value 3 throws IllegalArgumentException.
        throw new IllegalArgumentException(TextHelper.concatStringInt("Unknown Priority for value ", i));
    }
}
