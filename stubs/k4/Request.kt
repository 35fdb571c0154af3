// Stand-in for the obfuscated Ktor request names of UiHelpers.kt: k4.d_2 is the request builder (its URL
// builder a), k4.e_2 the built request (its job e).
package k4

import kotlinx.coroutines.Job

class d_2 {
    @JvmField
    val a: o4.m_2 = o4.m_2(8)
}

class e_2(@JvmField val e: Job?)
