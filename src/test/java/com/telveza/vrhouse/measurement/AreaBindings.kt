package com.telveza.vrhouse.measurement

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding

/**
 * Until the app's DataBinderMapperImpl is in the build (it names bindings of every screen), tests
 * reach the self area's bindings by their layout tag: "layout/frg_self_0" → FrgSelfBindingImpl.
 */
object AreaBindings : DataBinderMapper() {
    fun register() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val tag = view.tag as? String ?: return null
        if (!tag.startsWith("layout/")) return null
        val name = tag.removePrefix("layout/").substringBeforeLast("_").split("_")
            .joinToString("") { it.replaceFirstChar(Char::uppercase) }
        return try {
            Class.forName("com.telveza.vrhouse.measurement.databinding.${name}BindingImpl")
                .getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(component, view) as ViewDataBinding
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(id: Int): String? = null
}
