// Stand-in for the obfuscated T4.j: Kotlin's lambda base class (kotlin.jvm.internal.Lambda), its arity given.
package T4

abstract class j(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
