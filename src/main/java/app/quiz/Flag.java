/*
 * Two distinct marker instances; with no fields or equals override, they differ only by identity.
 */
package app.quiz;

    public final class Flag {
        public static final Flag FIRST = new Flag();
        public static final Flag SECOND = new Flag();
    }
