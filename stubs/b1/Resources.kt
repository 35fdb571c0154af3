// Stand-in for the obfuscated androidx.core ResourcesCompat names of UiHelpers.kt's loadColorStateList: the
// per-resources/theme cache (m_2, its key k_2, its entry j) and the colour-state-list loaders (c_2, i_2),
// handing on to the framework's ColorStateList and Resources.
package b1

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.util.SparseArray
import android.util.TypedValue
import java.util.WeakHashMap
import org.xmlpull.v1.XmlPullParser

data class k_2(@JvmField val a: Resources, val theme: Resources.Theme?)

class j(@JvmField val a: ColorStateList, @JvmField val b: Configuration, theme: Resources.Theme?) {
    @JvmField
    val c: Int = theme?.hashCode() ?: 0
}

object m_2 {
    @JvmField
    val a = ThreadLocal<TypedValue?>()

    @JvmField
    val b = WeakHashMap<k_2, SparseArray<j>>()

    @JvmField
    val c = Any()
}

object c_2 {
    /**
     * Hands the XML to the framework's parser, whereas androidx's compat inflater reads the XML
     * itself.
     */
    fun a(resources: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList =
        ColorStateList.createFromXml(resources, parser, theme)
}

object i_2 {
    fun b(resources: Resources, id: Int, theme: Resources.Theme?): ColorStateList? = resources.getColorStateList(id, theme)
}
