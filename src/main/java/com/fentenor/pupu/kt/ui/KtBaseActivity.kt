package com.fentenor.pupu.kt.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fentenor.pupu.LockPatternStore
import com.fentenor.pupu.ui.lock.CompareLockActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the Kotlin screens: registers on the app's event bus while alive (when the screen has
 * subscriber methods) and asks for the pattern on each resume while the lock is armed.
 */
abstract class KtBaseActivity : AppCompatActivity() {

    /** Whether this screen asks for the pattern when it comes to the front. */
    open fun needsLockCheck(): Boolean = true

    private val subscribes: Boolean
        get() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (subscribes) EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        if (needsLockCheck() && LockPatternStore.isEnabled() && LockPatternStore.hasPattern(this)) {
            startActivity(Intent(this, CompareLockActivity::class.java))
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
