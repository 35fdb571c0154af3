// Stand-in for the obfuscated p2.k_2: kotlinx-serialization's SerializersModule.
package p2

typealias k_2 = kotlinx.serialization.modules.SerializersModule
