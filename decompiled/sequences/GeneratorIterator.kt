/*
 * Yields values lazily: the first request takes the initializer's value, each later one passes the
 * previous value to the stepper, and a null ends iteration.
 */
package sequences

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var state: Int = -2 /* -2: not started, -1: next item needed, 0: done, 1: item ready */

    /** Compute next step. */
    private fun computeNext() {
        nextValue = if (state == -2) sequence.initializer() else sequence.stepper(nextValue!!)

        if (nextValue == null) state = 0 else state = 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // Marks the item consumed so the next request computes a new one.
        state = -1
        return result
    }
}
