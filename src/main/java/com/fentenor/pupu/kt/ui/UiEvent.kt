package com.fentenor.pupu.kt.ui

/**
 * The screens the launch flow opens; LaunchViewModel sends them and LaunchActivity's `when` opens
 * each one.
 */
sealed interface UiEvent

object HomePage : UiEvent
object FeedbackPage : UiEvent
object LoginPage : UiEvent
object RegisterPage : UiEvent
object LockPage : UiEvent
object WelcomePage : UiEvent
object CreateProfilePage : UiEvent
object DanPage : UiEvent
object PrivacyPage : UiEvent
object ProtocolPage : UiEvent
