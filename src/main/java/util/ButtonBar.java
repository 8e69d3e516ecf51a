package util;

import dagger.internal.Preconditions;

/** Builder checks of the generated components. */
public final class ButtonBar {
    private ButtonBar() {
    }

    public static <T> void checkBuilderValue(Class<T> type, T value) {
        Preconditions.checkBuilderRequirement(value, type);
    }
}
