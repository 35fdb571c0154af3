// Stand-in for the obfuscated m.L0_2 (appcompat's drawable loader): c() gives it, e() loads a drawable,
// handing on to ContextCompat.
package m

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class L0_2 {
    fun e(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    companion object {
        fun c(): L0_2 = L0_2()
    }
}
