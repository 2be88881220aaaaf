/*
 * Interface that, given a ClassDescriptor, returns four member collections: functions matching one
 * Name, constructors, KotlinType values and nested class names. Only getFunctions narrows its
 * result by a name. The other three take the class alone. The nested EmptyMemberProvider ignores
 * its arguments and answers every call with an empty list. Callers can use it for a class that
 * contributes no members without handling null.
 */
package resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Provides members for a class.
 */
interface ScopeMemberProvider {
    
    /**
     * Returns the functions with the given name for the class.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    
    /**
     * Has no name parameter, so it covers constructors of the class without filtering by name.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
    
    /**
     * Returns types for the class.
     */
    fun getProperties(classDescriptor: ClassDescriptor): Collection<KotlinType>
    
    /**
     * Returns names for the class.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
    
    /**
     * Empty implementation.
     */
    object EmptyMemberProvider : ScopeMemberProvider {
        // Ignores both the name and the class. Like its three siblings, it returns an empty list
        // rather than null.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()
        // Declared to return KotlinType values, not property descriptors. This empty version
        // supplies none.
        override fun getProperties(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
