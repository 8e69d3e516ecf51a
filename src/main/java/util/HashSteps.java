package util;

/**
 * Steps of a generated hashCode: adds one field's hash to the running value, then multiplies.
 */
public abstract class HashSteps {
    public static int b(float field, int running, int multiplier) {
        return (Float.hashCode(field) + running) * multiplier;
    }

    public static int c(int field, int running, int multiplier) {
        return (Integer.hashCode(field) + running) * multiplier;
    }
}
