// Stand-in for the obfuscated y4.a_2: Ktor's TypeInfo (a = the class, c = the full Kotlin type).
package y4

import kotlin.reflect.KClass
import kotlin.reflect.KType

class a_2(@JvmField val a: KClass<*>, @JvmField val c: KType?)
