/*
 * Wraps single calls to Kotlin standard-library array extensions as top-level functions. They
 * cover joining elements into text, copying and slicing ranges, sorting, binary search, filling,
 * and reading the first element. No state is shared: each function forwards its arguments to one
 * call and returns that call's result, if it has one. Some functions take an Int mask whose set
 * bits replace chosen arguments with the standard defaults. JvmName and JvmMultifileClass make
 * Java see these functions as static methods of a class named ArraysKt.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package app.collections

import java.io.IOException

/**
 * Appends to buffer instead of returning a string, and keeps the default separator ", ", so the
 * elements 1 and 2 add "<1, 2>". A null transform uses each element's default string form.
 */
public fun A(array: Array<Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Example: mask 0, limit 2, separator "; " and bytes 1, 2, 3 give "[1; 2; ...]", because elements
 * past the limit are replaced by "...". Mask 15 gives "1, 2, 3". When bit 1 is clear, a null
 * separator throws.
 */
public fun B(limit: Int, mask: Int, separator: String?, array: ByteArray): String {
    // Each set bit of mask makes the matching argument fall back to its default value
    return array.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else "[",
        postfix = if ((mask and 4) != 0) "" else "]",
        limit = if ((mask and 8) != 0) -1 else limit
    )
}

/**
 * Uses a comma with no space, so 1.0 and 2.5 give "[1.0,2.5]" and an empty array gives "[]". D, E,
 * F and H use the same format.
 */
@Throws(IOException::class)
public fun C(array: DoubleArray): String {
    return array.joinToString(",", "[", "]")
}

@Throws(IOException::class)
public fun D(array: FloatArray): String {
    return array.joinToString(",", "[", "]")
}

@Throws(IOException::class)
public fun E(array: IntArray): String {
    return array.joinToString(",", "[", "]")
}

@Throws(IOException::class)
public fun F(array: LongArray): String {
    return array.joinToString(",", "[", "]")
}

/**
 * With mask 0, a null separator, prefix or postfix throws through !!. Mask 7 joins with ", " and
 * adds no brackets.
 */
public fun G(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?, mask: Int): String {
    // Each set bit of mask makes the matching argument fall back to its default value; there is
    // no limit argument, so every element is joined
    return array.joinToString(
        separator = if ((mask and 1) != 0) ", " else separator!!,
        prefix = if ((mask and 2) != 0) "" else prefix!!,
        postfix = if ((mask and 4) != 0) "" else postfix!!,
        limit = -1
    )
}

@Throws(IOException::class)
public fun H(array: ShortArray): String {
    return array.joinToString(",", "[", "]")
}

/**
 * Returns a new array one element longer than the input, which is left unchanged.
 */
public fun I(set: Set<*>, array: Array<Any?>): Array<Any?> {
    // The set is appended as one element, not element by element
    return array.plus(set as Any?)
}

/**
 * Sorts only indices 0 until toIndex, in place, and leaves the rest as they are; a toIndex above
 * the size throws.
 */
public fun J(array: IntArray, toIndex: Int) {
    array.sort(0, toIndex)
}

public fun K(array: Array<Any?>, comparator: Comparator<in Any?>): List<Any?> {
    return array.sortedWith(comparator)
}

/**
 * Expects an ascending array. A miss returns -(insertion point + 1), so searching 4.0 in [1.0,
 * 3.0, 5.0] returns -3.
 */
public fun j(array: FloatArray, element: Float): Int {
    return array.binarySearch(element)
}

/**
 * Copies source[startIndex until endIndex] into destination from destinationOffset onward, and
 * throws if either range falls outside its array. Functions l through o do the same for their
 * element types.
 */
public fun k(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun l(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun m(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun n(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun o(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Writes into destination from index 0, since no offset is passed.
 */
public fun p(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies the whole source, so destination needs at least destinationOffset plus source.size slots.
 */
public fun q(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

/**
 * Always reads from index 0 of source and writes from index 0 of destination, then returns
 * destination. Mask 8 copies all of source.
 */
public fun r(source: FloatArray, endIndex: Int, destination: FloatArray, mask: Int): FloatArray {
    // Bit 8 of mask makes endIndex fall back to the source size
    return source.copyInto(destination, 0, 0, if ((mask and 8) != 0) source.size else endIndex)
}

/**
 * Example: mask 10 ignores both destinationOffset and endIndex and copies all of source to the
 * front of destination.
 */
public fun s(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int): IntArray {
    // Each set bit of mask makes the matching argument fall back to its default value
    return source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

public fun t(source: Array<Any?>, destination: Array<Any?>, endIndex: Int): Array<Any?> {
    return source.copyInto(destination, endIndex = endIndex)
}

/**
 * Returns a new array holding the first toIndex elements. A toIndex of 0 gives an empty array, and
 * one above the size throws.
 */
public fun u(array: FloatArray, toIndex: Int): FloatArray {
    return array.copyOfRange(0, toIndex)
}

public fun v(array: Array<Any?>, element: Any?, fromIndex: Int, toIndex: Int) {
    array.fill(element, fromIndex, toIndex)
}

/**
 * Example: mask 4 sets every element, while mask 0 with toIndex 2 sets only indices 0 and 1.
 */
public fun w(array: IntArray, element: Int, toIndex: Int, mask: Int) {
    // Bit 4 of mask makes toIndex fall back to the array size
    array.fill(element, 0, if ((mask and 4) != 0) array.size else toIndex)
}

public fun x(array: LongArray, element: Long) {
    array.fill(element)
}

/**
 * Sets every slot to null and keeps the array length.
 */
public fun y(array: Array<Any?>) {
    array.fill(null)
}

/**
 * Returns null for an empty array instead of throwing.
 */
public fun z(array: IntArray): Int? {
    return array.getOrNull(0)
}
