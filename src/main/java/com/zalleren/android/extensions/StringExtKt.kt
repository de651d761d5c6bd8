/*
 * Colors the text between a pair of "$" markers, makes it clickable if asked, and puts a small
 * image before a piece of text. Each getSpannableString finds the first pair of markers in the raw
 * string and removes the markers. The builder variants then pass the result to setStringStyle,
 * which handles each further pair in the text it has already edited.
 */
@file:JvmName("StringExtKt")

package com.zalleren.android.extensions

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.listing.view.VerticalImageSpan

fun String.getSpannableString(@ColorInt defaultColor: Int, @ColorInt color: Int):  SpannableString {
    val startInt = this.indexOf("$")
    // The -1 accounts for the removed opening "$". In "ab$cd$ef" the start is 2 and the second "$"
    // is at 5, so the end is 4, and span 2..4 of "abcdef" covers "cd".
    val endInt = this.indexOf("$",(startInt+1))-1
    val string= SpannableString(replace("$", ""))
    // When a marker is missing, an index is negative and setSpan throws, so the catch returns the
    // string without the color spans.
    try {
        string.setSpan(ForegroundColorSpan(color), startInt, endInt, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        if (startInt!=0){
            string.setSpan(ForegroundColorSpan(defaultColor), 0, startInt, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (endInt != string.length) {
            string.setSpan(ForegroundColorSpan(defaultColor), endInt, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return string
}
/**
 * Two spaces are put in front of the text, and the image replaces the first space, so the second
 * space keeps the image apart from the text.
 */
fun getText(context: Context,text:String,drawId:Int):SpannableString?{
    val replaceText= "  " + text
    val spannableString= SpannableString(replaceText)
    val drawable= context.resources.getDrawable(drawId)
    drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
    spannableString.setSpan(VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun String.getSpannableString(@ColorInt color: Int, clicks: Array<ClickableSpan>):  SpannableStringBuilder {
    val startInt = this.indexOf("$")
    val endInt = this.indexOf("$",(startInt+1))-1
    // Calling replaceFirst twice removes only the first pair of markers, so later pairs stay in
    // the text for setStringStyle to find.
    return SpannableStringBuilder(replaceFirst("$","").replaceFirst("$","")).setStringStyle(startInt, endInt,color,clicks,0)
}

fun String.getSpannableString(@ColorInt color: Int): SpannableStringBuilder {

    val startInt = this.indexOf("$")
    val endInt = this.indexOf("$",(startInt+1))-1
    return SpannableStringBuilder(replaceFirst("$","").replaceFirst("$","")).setStringStyle(startInt, endInt,color,null,0)
}

/**
 * Example: "$a$ b $c$" arrives as "a b $c$" with 0..1 colored. The next "$" is at 4 and its
 * closing one at 6. Deleting both gives "a b c", and the recursive call colors 4..5 and attaches
 * clicks[1].
 */
private fun SpannableStringBuilder.setStringStyle(startInt:Int, endInt:Int,@ColorInt color: Int,clicks:Array<ClickableSpan>?,position:Int): SpannableStringBuilder {
    try {
        this.setSpan(ForegroundColorSpan(color), startInt, endInt, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        if (clicks!=null&& clicks.size>=0){
            // If clicks has fewer entries than there are pairs, this index throws, and the catch
            // runs after the color span is already set.
            this.setSpan(clicks[position], startInt, endInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }catch (e:Exception){
        e.printStackTrace()
    }
    // 继续处理下一对 $ 标记
    val startInt1 = this.indexOf("$")
    if (startInt1 > 0) {
        LogUtils.d("getSpannableString  string = $this")
        LogUtils.d("getSpannableString  startInt1 = $startInt1")
        val int = startInt1 + 1
        val endInt1 = this.indexOf("$", int)
        if (endInt1 < 0) return this

        val endInt2 = endInt1-1
        // The opening "$" is deleted first, so the closing one has moved back by one to endInt2.
        // If no closing "$" is found, the recursion ends and the lone "$" stays in the text.
        return SpannableStringBuilder(this.delete(startInt1,int).delete(endInt2,endInt2+1)).setStringStyle(
            startInt1,
            endInt2,
            color,
            clicks,
            1 + position
        )

    }
    return this
}

/**
 * 按数值比较，任一为空白时返回 false
 */
fun String.greaterThan(s:String):Boolean{
    if (this.isBlank() || s.isBlank()) return false
    return this.toDouble() > s.toDouble()
}
