package r5

/** The library thread factory, by the public interface it implements. */
typealias b_2 = java.util.concurrent.ThreadFactory
