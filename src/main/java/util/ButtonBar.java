package util;

import dagger.internal.Preconditions;

/** Builder checks of the generated components. */
public final class ButtonBar {
    private ButtonBar() {
    }

    public static void checkBuilderValue(Class<?> type, Object value) {
        Preconditions.checkBuilderRequirement(value, type);
    }
}
