/*
 * Renders each byte as two hex digits; -1 gives "ff".
 */
package app.util

/** A byte as two lowercase hex digits (the sign-in nonce). */
object ByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
