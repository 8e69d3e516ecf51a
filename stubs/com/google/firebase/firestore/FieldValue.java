// Stand-in for the unavailable Firestore field transforms: increment and server timestamp, applied
// by the in-memory store when the write happens.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public final class FieldValue {
    private final Number increment; // null for serverTimestamp()

    private FieldValue(Number increment) {
        this.increment = increment;
    }

    /** Adds the amount to the stored number (a missing or non-number field counts as 0). */
    public static FieldValue increment(long amount) {
        return new FieldValue(amount);
    }

    public static FieldValue increment(double amount) {
        return new FieldValue(amount);
    }

    /** Stores the time of the write as a Timestamp. */
    public static FieldValue serverTimestamp() {
        return new FieldValue(null);
    }

    Object apply(Object old) {
        if (increment == null) {
            return Timestamp.now();
        }
        if (!(old instanceof Number)) {
            return increment;
        }
        if (old instanceof Long && increment instanceof Long) {
            return (Long) old + (Long) increment;
        }
        return ((Number) old).doubleValue() + increment.doubleValue();
    }
}
