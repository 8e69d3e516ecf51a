/*
 * Wraps single calls to Kotlin standard-library collection extensions as top-level functions. They
 * cover bulk adding and removing, converting lists to primitive arrays and sets, binary search,
 * joining into text, min and max, windowing and zipping. No state is shared, and each function
 * forwards its arguments to one call. The suppressed visibility checks let the code reach internal
 * members such as PersistentSet.Builder and collectionSizeOrDefault. Where an Int mask is taken,
 * its set bits swap chosen arguments for the standard defaults.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.navigation.NavBackStackEntry

import java.util.EnumSet
import java.util.TreeSet

import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

/**
 * Removes every occurrence of each element that equals an array entry, not just the first one.
 */
public fun A(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.removeAll(elements)
}

public fun B(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Keeps only the builder's elements that also appear in elements, and changes the builder in
 * place.
 */
internal fun C(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
    builder.retainAll(elements)
}

/**
 * Here predicate chooses what stays: elements for which it returns false are removed.
 */
public fun <E : Enum<E>> D(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws if the collection is empty or holds more than one element; otherwise returns that
 * element.
 */
public fun E(collection: Collection<Any?>): Any? {
    return collection.single()
}

public fun F(list: List<Any?>, comparator: Comparator<in Any?>): List<Any?> {
    return list.sortedWith(comparator)
}

/**
 * A count of 0 gives an empty list, a count above the size returns every element, and a negative
 * count throws.
 */
public fun G(count: Int, list: List<Any?>): List<Any?> {
    return list.take(count)
}

/**
 * Keeps the last 50 elements, and returns shorter lists whole.
 */
public fun H(list: List<Any?>): List<Any?> {
    return list.takeLast(50)
}

public fun I(list: List<Boolean>): BooleanArray {
    return list.toBooleanArray()
}

public fun J(list: ArrayList<Byte>): ByteArray {
    return list.toByteArray()
}

public fun K(list: List<Double>): DoubleArray {
    return list.toDoubleArray()
}

public fun L(list: List<Float>): FloatArray {
    return list.toFloatArray()
}

public fun M(list: ArrayList<Any?>): HashSet<Any?> {
    return list.toHashSet()
}

public fun N(list: List<Int>): IntArray {
    return list.toIntArray()
}

public fun O(list: List<Long>): LongArray {
    return list.toLongArray()
}

public fun P(list: ArrayList<Short>): ShortArray {
    return list.toShortArray()
}

/**
 * Splits the list into chunks of 20 with a step of 20 and keeps the partial last chunk, so 45
 * elements give chunks of 20, 20 and 5.
 */
public fun Q(list: List<Any?>): List<List<Any?>> {
    return list.windowed(20, 20, true)
}

public fun R(set: TreeSet<Any?>, transform: (List<Any?>) -> Any?) {
    set.windowed(2, transform = transform)
}

/**
 * Pairs elements by position and stops at the shorter list, so 3 and 2 elements give 2 pairs.
 */
public fun S(list: List<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    return list.zip(other)
}

public fun c(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

public fun d(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

public fun e(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * Returns NaN for an empty list.
 */
public fun f(list: ArrayList<Float>): Double {
    return list.average()
}

/**
 * Searches indices 0 until toIndex. comparison must be negative for elements that sort before the
 * target, and a miss returns -(insertion point + 1).
 */
public fun g(list: List<Any?>, toIndex: Int, comparison: (Any?) -> Int): Int {
    return list.binarySearch(0, toIndex, comparison)
}

/**
 * The list must be ascending; nulls sort before any value.
 */
public fun <T : Comparable<T>> h(list: List<T?>, element: T?): Int {
    return list.binarySearch(element)
}

public fun i(list: List<Any?>, comparison: (Any?) -> Int): Int {
    return list.binarySearch(comparison = comparison)
}

/**
 * Returns the size for a Collection and 10 for any other Iterable.
 */
public fun j(iterable: Iterable<Any?>): Int {
    return iterable.collectionSizeOrDefault(10)
}

/**
 * Counts by iterating, so 1..5 gives 5 and an empty range such as 5..1 gives 0.
 */
public fun k(range: IntRange): Int {
    return range.count()
}

/**
 * Keeps the first occurrence of each element, in the original order.
 */
public fun l(list: List<Any?>): List<Any?> {
    return list.distinct()
}

/**
 * Drops the final element; an empty list stays empty.
 */
public fun m(list: List<Any?>): List<Any?> {
    return list.dropLast(1)
}

public fun n(list: List<Any?>): List<Any> {
    return list.filterNotNull()
}

/**
 * Compares elements by equals and returns -1 when entry is absent.
 */
public fun o(iterable: Iterable<Any?>, entry: NavBackStackEntry): Int {
    return iterable.indexOf(entry)
}

/**
 * The result follows this list's order and has no duplicates, so [3, 1, 3] and [1, 3] give {3, 1}.
 */
public fun p(list: List<Any?>, other: List<Any?>): Set<Any?> {
    return list.intersect(other)
}

/**
 * Appends to buffer with the default empty prefix and postfix, and returns that same buffer.
 */
public fun q(list: List<Any?>, buffer: StringBuilder, separator: String?, transform: ((Any?) -> CharSequence)?, mask: Int): Appendable {
    // Each set bit of mask makes the matching argument fall back to its default value; there is
    // no limit argument, so every element is joined
    return list.joinTo(
        buffer,
        separator = if ((mask and 2) != 0) ", " else separator!!,
        limit = -1,
        transform = if ((mask and 64) != 0) null else transform
    )
}

/**
 * Example: mask 7 with elements a and b gives "a, b". Bit 32 also drops transform, so each element
 * uses its own string form.
 */
public fun r(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): String {
    // Each set bit of mask makes the matching argument fall back to its default value; there is
    // no limit argument, so every element is joined
    return iterable.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else prefix!!,
        postfix = if ((mask and 4) != 0) "" else postfix!!,
        limit = -1,
        transform = if ((mask and 32) != 0) null else transform
    )
}

public fun <T : Comparable<T>> s(list: List<T>): T? {
    return list.maxOrNull()
}

/**
 * Throws NoSuchElementException on an empty list, while s and u return null instead.
 */
public fun <T : Comparable<T>> t(list: ArrayList<T>): T {
    return list.max()
}

public fun <T : Comparable<T>> u(list: ArrayList<T>): T? {
    return list.minOrNull()
}

/**
 * Removes only the first element equal to element.
 */
public fun v(list: List<Any?>, element: Function<*>): List<Any?> {
    return list.minus(element)
}

/**
 * Returns a new list with collection's elements followed by list's.
 */
public fun w(collection: Collection<Any?>, list: List<Any?>): List<Any?> {
    return collection.plus(list)
}

/**
 * Removes, through the iterator, each element for which predicate is true.
 */
public fun x(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.removeAll(predicate)
}

public fun y(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.removeAll(elements)
}

/**
 * The sequence is first collected into a list and removal then runs on it; an empty sequence
 * changes nothing.
 */
public fun z(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.removeAll(elements)
}
