/*
 * Wraps one ChangeFloorBean as an item for a floor list.
 */
package com.telveza.vrhouse.aicapture.widget

import com.telveza.vrhouse.aicapture.datamodel.ChangeFloorBean

class ItemFloorViewModel(val bean: ChangeFloorBean)
