/*
 * Row-major 3x3 matrices with a scale factory and a product whose entries are summed in double.
 */
package com.telveza.vrhouse.aicapture.mathmodel

/** Row-major 3x3 matrix for 2D homogeneous transforms. */
class Matrix3F(val data: FloatArray) {
    companion object {
        fun scale(sx: Float, sy: Float) = Matrix3F(floatArrayOf(sx, 0f, 0f, 0f, sy, 0f, 0f, 0f, 1f))
    }

    /**
     * Returns this times m. For column-vector points, m's transform is applied first.
     */
    fun multiply(m: Matrix3F): Matrix3F {
        val r = FloatArray(9)
        for (i in 0..2) for (j in 0..2) {
            r[i * 3 + j] = (0..2).sumOf { k -> (data[i * 3 + k] * m.data[k * 3 + j]).toDouble() }.toFloat()
        }
        return Matrix3F(r)
    }
}
