package com.fentenor.pupu.kt.uikit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Starts the given activity for a result; the result is whether it ended with RESULT_OK. */
class StartActivityContract : ActivityResultContract<Class<out Activity>, Boolean>() {
    override fun createIntent(context: Context, input: Class<out Activity>): Intent =
        Intent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
