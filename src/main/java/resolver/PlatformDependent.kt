package resolver

import kotlin.reflect.jvm.internal.impl.name.FqName as b_2

/**
 * Name of the platform dependent annotation.
 */
object PlatformDependent {
    /**
     * Built once and shared, so every call returns the same instance.
     */
    private val platformDependentName = b_2("kotlin.internal.PlatformDependent")
    
    fun getPlatformDependentFqName(): b_2 = platformDependentName
}
