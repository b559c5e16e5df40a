package com.fentenor.pupu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.WindowRecomposerPolicy;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * For the Compose screens (no compose ui-test here): reads the texts of a screen's semantics tree
 * and taps the node that shows a text, as a tap on it would.
 */
public final class ComposeTestSupport {

    private ComposeTestSupport() {
    }

    /**
     * Call before a Compose screen starts. Compose drives recomposition by the frame clock of the
     * first main-thread Choreographer it met, which Robolectric replaces for each test: a later
     * test's screen would draw once and never again. Each window here gets a clock on the
     * current Choreographer. Likewise the default view-model factory keeps the first test's
     * Application; it is dropped so that a view model made by it gets this test's.
     */
    public static void install() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        WindowRecomposerPolicy.INSTANCE.setFactory(view -> {
            BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
            clock[0] = new BroadcastFrameClock(() -> {
                new Handler(Looper.getMainLooper()).post(() ->
                        Choreographer.getInstance().postFrameCallback(clock[0]::sendFrame));
                return Unit.INSTANCE;
            });
            return WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(
                    view, Dispatchers.getMain().plus(clock[0]), null);
        });
    }

    private static RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RootForTest root = root(activity.getWindow().getDecorView());
        if (root == null) {
            fail("no Compose content in " + activity.getClass().getSimpleName());
        }
        return SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true);
    }

    private static String text(SemanticsConfiguration config) {
        if (!config.contains(SemanticsProperties.INSTANCE.getText())) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
            sb.append(s.getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** The texts the screen shows, in tree order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) {
            String t = text(node.getConfig());
            if (!t.isEmpty()) {
                texts.add(t);
            }
        }
        return texts;
    }

    /** Taps the clickable node whose text holds the given text. */
    @SuppressWarnings("unchecked")
    public static void click(Activity activity, String text) {
        for (SemanticsNode node : nodes(activity)) {
            SemanticsConfiguration config = node.getConfig();
            if (text(config).contains(text) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> action =
                        (AccessibilityAction<Function0<Boolean>>) config.get(SemanticsActions.INSTANCE.getOnClick());
                action.getAction().invoke();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return;
            }
        }
        fail("nothing clickable shows \"" + text + "\" in " + texts(activity));
    }
}
