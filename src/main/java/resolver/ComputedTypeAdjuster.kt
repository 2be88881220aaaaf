package resolver

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Type adjuster for computed types.
 */
interface ComputedTypeAdjuster {
    
    /**
     * Adjust the computed type.
     */
    fun adjustType(classId: ClassId, computedType: SimpleType): SimpleType
    
    /**
     * Identity type adjuster.
     */
    object IdentityTypeAdjuster : ComputedTypeAdjuster {
        /**
         * Returns the computed type unchanged and ignores classId.
         */
        override fun adjustType(classId: ClassId, computedType: SimpleType): SimpleType = computedType
    }
}
