/*
 * Table from Lifecycle.Event ordinal to case number: 1 to 4 for START, STOP, RESUME and PAUSE, and
 * 0 for every other event. Each entry is set in its own try block, so a missing constant leaves
 * only that slot at 0.
 */
package app.lifecycle.effect;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to the case numbers of a switch over them.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum at run time, so any ordinal is a valid index.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
