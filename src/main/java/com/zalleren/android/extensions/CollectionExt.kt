/*
 * Reorders a list so that a grid filling cells column by column, lines rows high and spanCount
 * wide, shows the items row by row, with null in the gaps of a short last block.
 */
package com.zalleren.android.extensions

/**
 * 一些集合类的扩展函数。
 */

/**
 * 竖向排列的表格重新排列。
 * @param lines 行数。
 * @param spanCount 每一行显示个数。
 */
fun <T> List<T>.rearrange(lines: Int, spanCount: Int): List<T> {
    if (lines <= 1) return this
    if (isEmpty()) return this
    val perLineHeight = lines
    val perLineWidth = spanCount
    val perChunk = perLineHeight * perLineWidth
    val totalSize = size
    if (totalSize <= perLineWidth) {
        val tempList = ArrayList<T>()
        tempList.addAll(this)
        return tempList
    }
    val tempList = ArrayList<T?>()
    val fillNullFinalSize = when {
        // Example: lines=2, spanCount=3, size 8 gives leftout 2, so 6+2*2=10 cells and the tail
        // becomes [6,null,7,null].
        totalSize >= perChunk -> {
            val leftout = totalSize % perChunk
            when {
                leftout == 0 -> {
                    totalSize
                }
                leftout >= perLineWidth -> {
                    (totalSize / perChunk + 1) * perChunk
                }
                else -> {
                    (totalSize / perChunk * perChunk) + (leftout * perLineHeight)
                }
            }
        }
        totalSize >= perLineWidth -> {
            perLineHeight * perLineWidth
        }
        else -> {
            totalSize * perLineHeight
        }
    }
    for (index in 0 until fillNullFinalSize) {
        var offset = index / perChunk * perChunk
        val loffset = index - offset
        offset += loffset / perLineHeight
        // The cell at row loffset%lines and column loffset/lines takes source item
        // row*spanCount+column of its block; for 6 items this yields [0,3,1,4,2,5].
        val l = loffset % perLineHeight * perLineWidth + offset
        if (l in 0 until totalSize) {
            tempList.add(this[l])
        } else {
            tempList.add(null)
        }
    }
    // Padded cells hold null even though the declared type is List<T>.
    return tempList as List<T>
}
