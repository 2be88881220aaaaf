package resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as c_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as m0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType as y_2

/**
 * Provides members for a class.
 */
interface ScopeMemberProvider {
    
    /**
     * Returns the functions with the given name for the class.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<m0_2>
    
    /**
     * Returns the constructors of the class, which may be an empty collection.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>
    
    /**
     * Returns types for the class.
     */
    fun getProperties(classDescriptor: ClassDescriptor): Collection<y_2>
    
    /**
     * Returns names for the class.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
    
    /**
     * Empty implementation.
     */
    object EmptyMemberProvider : ScopeMemberProvider {
        // Every member returns an empty list for any name and class. Callers therefore get no
        // members from this provider, never null.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<m0_2> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList()
        override fun getProperties(classDescriptor: ClassDescriptor): Collection<y_2> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
