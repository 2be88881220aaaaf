package resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

/**
 * Filter for functions.
 */
interface FunctionFilter {
    
    /**
     * Check if the function should be accepted.
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean
    
    /**
     * Accept-all filter.
     */
    object AcceptAllFilter : FunctionFilter {
        /**
         * Accepts every function, whatever its class.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }
    
    /**
     * Filter that excludes platform-dependent functions.
     */
    object PlatformDependentExcludingFilter : FunctionFilter {
        /**
         * The class argument is not used. Only the function's annotations decide.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            // The result is negated. A function is accepted only when hasAnnotation returns false for the
            // PlatformDependent name.
            return !functionDescriptor.annotations.hasAnnotation(
                PlatformDependent.getPlatformDependentFqName()
            )
        }
    }
}
