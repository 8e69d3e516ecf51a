package collect;

/** Holds the token that the singleton component reads before it hands out an empty set. */
public final class FixedSet {
    public static int initToken;

    private FixedSet() {
    }
}
