package unnamed

/** A read-only collection view of an array; toArray copies it when the array came as varargs. */
internal class ArrayAsCollection<T>(private val values: Array<out T>, private val isVarargs: Boolean) : Collection<T> {
    override val size: Int get() = values.size

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun contains(element: T): Boolean = values.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun iterator(): Iterator<T> = values.iterator()

    fun toArray(): Array<out Any?> = values.toObjectArray(isVarargs)
}
