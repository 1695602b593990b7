package app.utils

import android.content.Context

/** This many pixels in dp on the context's screen (see [DensityUtils.pxToDp]). */
fun Int.pxToDp(context: Context): Float = DensityUtils.pxToDp(toFloat(), context)

/** [px] pixels in dp on the context's screen, the form a caller without a receiver uses. */
@JvmName("pxToDpOf")
fun pxToDp(px: Int, context: Context): Float = px.pxToDp(context)
