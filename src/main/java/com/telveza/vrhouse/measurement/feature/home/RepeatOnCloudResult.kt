package com.telveza.vrhouse.measurement.feature.home

import com.telveza.vrhouse.measurement.data.entity.KFPropertyListEntity
import com.ralmedex.stone.ui.BaseActivity
import kotlin.jvm.internal.Ref

/** What the checks before an upload hand on to [RepeatOnCloudDialog]: the screen, the property, its layout and the layout check's result. */
class RepeatOnCloudResult(
    val activity: BaseActivity<*, *>,
    val entity: KFPropertyListEntity,
    val layout: Ref.ObjectRef<String>,
    val triple: Triple<*, String, Boolean>
)
