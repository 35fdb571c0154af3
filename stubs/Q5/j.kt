// Stand-in for the obfuscated Q5.j: a byte buffer, handing on to okio.Buffer.
package Q5

class j {
    private val buffer = okio.Buffer()

    fun Z(b: Int) {
        buffer.writeByte(b)
    }

    fun b0(v: Long) {
        buffer.writeHexadecimalUnsignedLong(v)
    }

    fun D(): String = buffer.readUtf8()
}
