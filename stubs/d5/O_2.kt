// Stand-in for kotlinx.coroutines' R8-renamed Dispatchers: a = Dispatchers.Default.
package d5

object O_2 {
    @JvmField
    val a = k5.e_2()
}
