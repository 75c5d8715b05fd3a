/*
 * Function of one argument returning true only when it is null; NULL_CHECK is a shared instance.
 */
package sequences

import kotlin.jvm.internal.Lambda

class NullCheckFunction(arity: Int) : Lambda<Boolean>(arity), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return p1 == null
    }

    companion object {
        @JvmField
        val NULL_CHECK: NullCheckFunction = NullCheckFunction(1)
    }
}
