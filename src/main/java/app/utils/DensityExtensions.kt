package app.utils

import android.content.Context

/** This many pixels in dp on the context's screen (see [DensityUtils.pxToDp]). */
fun Int.pxToDp(context: Context): Float = DensityUtils.pxToDp(toFloat(), context)
