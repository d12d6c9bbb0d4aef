package unnamed

import java.util.ArrayList
import java.util.Arrays

fun <T> Array<out T>.toObjectArray(isVarargs: Boolean): Array<Any?> = ensureObjectArray(this, isVarargs)

fun <T> toArrayList(vararg elements: T): ArrayList<T> {
    return if (elements.isEmpty()) ArrayList()
    else ArrayList(ArrayAsCollection(elements, true))
}

/**
 * An empty collection gives 0..-1, which iterates nothing.
 */
val Collection<*>.indices: IntRange
    get() = 0..size - 1

private fun <T> ensureObjectArray(os: Array<out T>, isVarargs: Boolean): Array<Any?> {
    // A varargs array belongs to its call, so when it already is exactly Object[] it is handed back
    // as it is; anything else is copied
    if (isVarargs && os.javaClass == Array<Any?>::class.java) {
        @Suppress("UNCHECKED_CAST")
        return os as Array<Any?>
    }

    // Always returns a new array whose runtime type is Object[], so any element type can be stored
    // in it; a String[] input gets copied rather than cast.
    return Arrays.copyOf(os, os.size, Array<Any?>::class.java)
}
