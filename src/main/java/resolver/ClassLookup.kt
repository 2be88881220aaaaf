/*
 * Interface for finding Kotlin reflection ClassDescriptor objects in three ways: all classes of a
 * package, a yes or no test for a package and simple name, or one class by ClassId, where the
 * return type allows null.
 */
package resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Provider for ClassDescriptor objects.
 */
interface ClassLookup {
    
    /**
     * Returns a collection, not a nullable value, so a package without classes yields an empty
     * result.
     */
    fun findClassesByPackage(packageFqName: FqName): Collection<ClassDescriptor>
    
    /**
     * Takes the package and the short name separately, where findClassByClassId takes a single
     * ClassId.
     */
    fun hasClassNamed(packageFqName: FqName, name: Name): Boolean
    
    /**
     * Find class by ClassId.
     */
    fun findClassByClassId(classId: ClassId): ClassDescriptor?
}
