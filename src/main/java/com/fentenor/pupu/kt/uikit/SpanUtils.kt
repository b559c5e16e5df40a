package com.fentenor.pupu.kt.uikit

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View

object SpanUtils {
    /** Makes [start, end) of the text a link that runs onClick. */
    @JvmStatic
    fun setClickable(text: Spannable, start: Int, end: Int, onClick: () -> Unit) {
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
