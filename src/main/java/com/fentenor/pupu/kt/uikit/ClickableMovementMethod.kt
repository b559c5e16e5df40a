package com.fentenor.pupu.kt.uikit

import android.text.method.LinkMovementMethod

/** The movement method that lets ClickableSpans in a TextView take taps. */
object ClickableMovementMethod : LinkMovementMethod()
