package com.telveza.vrhouse.propertydatamodel

import java.util.UUID
import kotlin.random.Random

/**
 * Short ids for floors, rooms, points and plan elements. A seed puts its number in the upper
 * bits, so ids made from different seeds differ even when the random part is the same.
 */
object UuidUtil {
    fun uuid8Bit(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 8)

    fun uuid8Bit(seed: Int): String = uuid8Bit(seed.toLong())

    fun uuid8Bit(seed: Long): String =
        String.format("%08x", ((seed shl 16) or Random.nextLong(0x10000)) and 0xFFFFFFFFL)
}
