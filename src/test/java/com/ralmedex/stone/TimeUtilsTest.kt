/*
 * Checks utc2Local and local2Utc with the default time zone pinned to Asia/Shanghai, which is
 * eight hours ahead of UTC with no daylight saving.
 */
package com.ralmedex.stone

import com.ralmedex.stone.utils.local2Utc
import com.ralmedex.stone.utils.utc2Local
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

class TimeUtilsTest {
    /**
     * Read when the test instance is created, before zone() runs, so restore() puts back the zone
     * that other tests expect.
     */
    private val saved = TimeZone.getDefault()

    @Before
    fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    @After
    fun restore() = TimeZone.setDefault(saved)

    @Test
    fun serverTimesTurnIntoLocalTimesAndBack() {
        assertEquals("2021-06-01 10:30:00", "2021-06-01 02:30:00".utc2Local())
        // 20:00 UTC plus eight hours is 04:00 on the next day. The given pattern keeps only the
        // date, which therefore moves forward one day.
        assertEquals("2021-06-02", "2021-06-01T20:00:00".utc2Local("yyyy-MM-dd"))
        assertEquals("2021-06-01 20:00:00", "2021-06-02 04:00:00".local2Utc())
        // Text that does not parse comes back unchanged.
        assertEquals("not a time", "not a time".utc2Local())
    }
}
