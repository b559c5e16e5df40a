/*
 * Runs the launch screen, which shows a privacy consent dialog and then routes the user onward
 * through `LaunchViewModel`. Button callbacks and EventBus events only post pages or data to the
 * view model. Its `events` flow is turned into activity starts or result launchers in
 * `observeNavigation`. Launcher results call back into `routeAfterLaunch`, `jumpToHome` or
 * `navigate`, so each screen's outcome decides the next step. The subscribers store the current
 * user, server settings and card count, and show server messages.
 */
package com.fentenor.pupu.kt.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.fentenor.pupu.R
import com.fentenor.pupu.ServiceHolder
import com.fentenor.pupu.controller.account.CurrentUserJob
import com.fentenor.pupu.controller.account.OpenInitJob
import com.fentenor.pupu.event.payload.StringHolder
import com.fentenor.pupu.home.cards.FetchCardCountTask
import com.fentenor.pupu.ui.account.CreateProfileActivity
import com.fentenor.pupu.ui.account.DanActivity
import com.fentenor.pupu.ui.account.LoginActivity
import com.fentenor.pupu.ui.account.PUWelcomeActivity
import com.fentenor.pupu.ui.account.PUProtocolActivity
import com.fentenor.pupu.ui.account.RegisterActivity
import com.fentenor.pupu.ui.home.PUHomeActivity
import com.fentenor.pupu.ui.lock.CompareLockActivity
import com.fentenor.pupu.ui.profile.FeedbackActivity
import com.fentenor.pupu.util.PreferenceHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fentenor.pupu.kt.uikit.ClickableMovementMethod
import com.fentenor.pupu.kt.uikit.SpanUtils
import com.fentenor.pupu.kt.uikit.StartActivityContract

@AndroidEntryPoint
class LaunchActivity : KtBaseActivity() {

    /**
     * The view model is scoped to this activity and built by its `Factory` from the application.
     */
    private val viewModel: LaunchViewModel by viewModels { LaunchViewModel.Factory(application) }

    /**
     * The launch screen asks for no lock check; locking is reached here only through `LockPage`
     * and `CompareLockActivity`.
     */
    override fun needsLockCheck(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These callbacks only post `FeedbackPage`, `LoginPage` or `RegisterPage` to the view
        // model, so every navigation goes through the `events` flow below.
        val bind = LaunchView(
            this,
            { viewModel.navigate(FeedbackPage) },
            { viewModel.navigate(LoginPage) },
            { viewModel.navigate(RegisterPage) }
        )

        // The `page` value from `setPage` is shown as the card count.
        viewModel.launchComplete.observe(this) { bind.showButton(it) }
        viewModel.page.observe(this) { bind.showCardCount(it) }
        // This must run in `onCreate`, because `registerForActivityResult` throws
        // `IllegalStateException` once the activity has reached STARTED.
        observeNavigation()

        setContentView(bind.createView())
        showPrivacyDialog(
            { viewModel.navigate(ProtocolPage) },
            { viewModel.navigate(PrivacyPage) },
            { viewModel.onPrivacyAccepted() }
        )
    }

    /**
     * 将 [LaunchViewModel.events] 转成 Activity 侧的导航动作。
     */
    private fun observeNavigation() {
        // The boolean result from `StartActivityContract` gates the next step; on false the user
        // stays on this screen.
        val loginLauncher = registerForActivityResult(StartActivityContract()) {
            if (it) viewModel.routeAfterLaunch()
        }

        val registerLauncher = registerForActivityResult(StartActivityContract()) {
            if (it) viewModel.routeAfterLaunch()
        }

        val lockLauncher = registerForActivityResult(StartActivityContract()) {
            if (it) viewModel.jumpToHome()
        }

        // Cancelling profile creation closes the launch screen instead of leaving the user here.
        val createProfileLauncher = registerForActivityResult(StartActivityContract()) {
            if (it) viewModel.routeAfterLaunch() else finish()
        }

        // The result is ignored, so profile creation always follows whatever `DanActivity`
        // returns.
        val danLauncher = registerForActivityResult(StartActivityContract()) {
            viewModel.navigate(CreateProfilePage)
        }

        // Home is queued through `events` before `finish`, so the launch screen does not stay in
        // the back stack.
        val welcomeLauncher = registerForActivityResult(StartActivityContract()) {
            viewModel.navigate(HomePage)
            finish()
        }

        // Collection runs in `lifecycleScope` and is cancelled when the activity is destroyed.
        viewModel.events
            .onEach {
                // `PrivacyPage` and `ProtocolPage` both start `PUProtocolActivity` with no extras.
                when (it) {
                    HomePage ->
                        startActivity(Intent(this, PUHomeActivity::class.java).apply {
                            // Inside apply, intent resolves to the activity's own launch intent,
                            // so the push flags (conversation, weather) are carried over to home.
                            intent?.let {
                                // A missing extra reads as false, so a normal launch passes false
                                // for both flags.
                                val getIntent = it.getBooleanExtra("intentConversation", false)
                                putExtra("intentConversation", getIntent)
                                putExtra("INTENT_OPEN_WEATHER", it.getBooleanExtra("INTENT_OPEN_WEATHER", false))
                            }
                        })
                    FeedbackPage ->
                        startActivity(Intent(this, FeedbackActivity::class.java))
                    LoginPage ->
                        loginLauncher.launch(LoginActivity::class.java)
                    RegisterPage ->
                        registerLauncher.launch(RegisterActivity::class.java)
                    LockPage ->
                        lockLauncher.launch(CompareLockActivity::class.java)
                    WelcomePage ->
                        welcomeLauncher.launch(PUWelcomeActivity::class.java)
                    CreateProfilePage ->
                        createProfileLauncher.launch(CreateProfileActivity::class.java)
                    DanPage ->
                        danLauncher.launch(DanActivity::class.java)
                    PrivacyPage ->
                        startActivity(Intent(this, PUProtocolActivity::class.java))
                    ProtocolPage ->
                        startActivity(Intent(this, PUProtocolActivity::class.java))
                }
            }.launchIn(lifecycleScope)
    }

    private fun showPrivacyDialog(
        navigateToProtocol: () -> Unit,
        navigateToPrivacy: () -> Unit,
        goon: () -> Unit
    ) {
        // 隐私协议部分
        val preferences = PreferenceHelper.getDefaultPreferences(this)
        // This constant is compared with the stored version. The stored value defaults to 0, so
        // the first run always shows the dialog. For example, a stored 1200 shows it and then
        // saves 1225; a stored 1225 skips straight to `goon`.
        val versionCode = 1225
        if (versionCode > preferences.getInt("KEY_LAST_CHANGED_VERSION", 0)) {
            // The edits are only written by `apply` in the dismiss listener. If the process dies
            // while the dialog is open, nothing is saved and the dialog shows again on the next
            // launch.
            val editor = preferences.edit()
            editor.putInt("KEY_LAST_CHANGED_VERSION", versionCode)
            editor.putBoolean("KEY_PRIVACY_AGREE", false)
            val text = getText(R.string.dialog_message_privacy_agree)
            val spannableString = SpannableString(text)
            // 28–32 and 35–39 are character offsets into the string resource. They must be moved
            // whenever that text or a translation of it changes, or the links land on the wrong
            // words.
            SpanUtils.setClickable(
                spannableString,
                28,
                32
            ) { navigateToProtocol() }
            SpanUtils.setClickable(
                spannableString,
                35,
                39
            ) { navigateToPrivacy() }
            // Either button dismisses the dialog, so the dismiss listener saves the choice and
            // calls `goon` exactly once. A back press also dismisses it, leaving agreement false
            // without calling `setAuth`.
            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_privacy_agree)
                .setMessage(spannableString)
                .setPositiveButton(R.string.dialog_button_privacy_agree_yes) { _, _ ->
                    editor.putBoolean("KEY_PRIVACY_AGREE", true)
                    // The same choice is passed on to the JCollectionAuth SDK.
                    JCollectionAuth.setAuth(applicationContext, true)
                }.setNegativeButton(R.string.dialog_button_privacy_agree_no) { _, _ ->
                    editor.putBoolean(
                        "KEY_PRIVACY_AGREE",
                        false
                    )
                    JCollectionAuth.setAuth(applicationContext, false)
                }
                .setOnDismissListener { _ ->
                    editor.apply()
                    goon.invoke()
                }
                .create()
            dialog.show()
            // `AlertDialog` builds its views in `show`, so this lookup must come after it or `!!`
            // throws. The movement method is what lets the spans receive taps.
            val testView: TextView = dialog.findViewById(android.R.id.message)!!
            testView.movementMethod = ClickableMovementMethod
        } else {
            goon.invoke()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CurrentUserJob.UserProvider) {
        // 设置当前用户信息
        ServiceHolder.setService(event.user)
        // The user service is set before routing starts again.
        viewModel.routeAfterLaunch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenInitJob.TopicsBundle) {
        // Titles are joined into one string, so "A" and "B" become "A/---/B", and an empty list
        // gives an empty string.
        val textParams = event.text
        // 存储设定本地
        val topicString = event.topics.items
            .asSequence()
            .map { it.title }
            .joinToString("/---/")
        val configEncourage = event.isOpenEncourage

        // The write is asynchronous, and home is opened without waiting for it.
        PreferenceHelper.getDefaultPreferences(this).edit()
            .putString("spKeyTopicNormal", topicString)
            .putString("new_catalog_alert", textParams.getNewCatalogAlert())
            .putString("new_catalog_button", textParams.getNewCatalogButton())
            .putString(
                "passport_to_buy_success",
                textParams.getPassportToBuySuccess()
            )
            .putString(
                "passport_related_status_1_text",
                textParams.getPassportRelatedStatus1()
            )
            .putString(
                "passport_related_status_2_text",
                textParams.getPassportRelatedStatus2()
            )
            .putString(
                "passport_related_status_3_text",
                textParams.getPassportRelatedStatus3()
            )
            .putString(
                "passport_related_status_4_text",
                textParams.getPassportRelatedStatus4()
            )
            .putString(
                "passport_submit_to_review_message",
                textParams.getPassportSubmitToReviewMessage()
            )
            .putBoolean("keyConfigEncourage", configEncourage)
            .apply()
        viewModel.navigate(HomePage)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StringHolder) {
        // Removing the sticky event stops the same message from being delivered again when a
        // subscriber registers later.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event)

        val message = event.value
        // An empty or null message shows nothing and does not call `markLaunchComplete`. The
        // dialog cannot be cancelled, so only OK closes it, and OK always marks launch complete.
        if (!TextUtils.isEmpty(message)) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.markLaunchComplete()
                }.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FetchCardCountTask.CountSupplier) {
        // The count reaches the screen through the `page` LiveData observed in `onCreate`.
        viewModel.setPage(event.getCount())
    }
}
