/*
 * Inflates the launch layout, wires its contact, login and register views to the given callbacks,
 * and keeps the buttons hidden until showButton fades them in. createView must run first: until it
 * has, showButton returns early and showCardCount does nothing.
 */
package com.fentenor.pupu.kt.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fentenor.pupu.R

/**
 * The launch screen's views (activity_launch): the login and register buttons, hidden until launch
 * completes and then faded in, the card count, and the contact link to feedback.
 */
class LaunchView(
    private val activity: Activity,
    private val onFeedback: () -> Unit,
    private val onLogin: () -> Unit,
    private val onRegister: () -> Unit
) {
    private lateinit var buttons: List<View>
    private var cardCountContent: TextView? = null

    fun createView(): View {
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_launch, null)
        root.findViewById<View>(R.id.contact)?.setOnClickListener { onFeedback() }
        val login = root.findViewById<View>(R.id.login_button)
        val register = root.findViewById<View>(R.id.register_button)
        login?.setOnClickListener { onLogin() }
        register?.setOnClickListener { onRegister() }
        // listOfNotNull drops any view missing from the layout, so fewer than four views may fade
        // in.
        buttons = listOfNotNull(
            login, register,
            root.findViewById(R.id.login_button_text),
            root.findViewById(R.id.register_button_text)
        )
        // INVISIBLE rather than GONE keeps their space, so fading them in does not shift the
        // layout.
        buttons.forEach { it.visibility = View.INVISIBLE }
        cardCountContent = root.findViewById(R.id.card_count_content)
        return root
    }

    fun showButton(show: Boolean) {
        // Passing show=false does nothing; it never hides buttons that are already shown.
        if (!show || !::buttons.isInitialized) return
        val duration = activity.resources.getInteger(R.integer.duration_anim).toLong()
        buttons.forEach {
            // Alpha is set to 0 before the view becomes VISIBLE, so no frame shows it fully
            // opaque.
            it.alpha = 0f
            it.visibility = View.VISIBLE
            it.animate().alpha(1f).setDuration(duration).start()
        }
    }

    fun showCardCount(count: Int) {
        cardCountContent?.text = count.toString()
    }
}
