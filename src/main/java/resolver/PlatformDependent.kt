package resolver

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Name of the platform dependent annotation.
 */
object PlatformDependent {
    /**
     * Built once and shared, so every call returns the same instance.
     */
    private val platformDependentName = FqName("kotlin.internal.PlatformDependent")
    
    fun getPlatformDependentFqName(): FqName = platformDependentName
}
