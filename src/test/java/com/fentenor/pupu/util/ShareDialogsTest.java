/*
 * Tests the share sheet opened from a code's detail screen. setUp signs a user in and issues an
 * invitation, giving the code list one code; codeShareSheet opens the list, the code's detail and
 * its sheet, and returns the sheet's target list. The QQ test waits for a sticky Flag on the event
 * bus, and the Weibo test reads the static lastShared on WbShareHandler; tearDown removes the
 * sticky Flag so a later test cannot see an earlier share's result.
 */
package com.fentenor.pupu.util;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.ProfileRoutes;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.data.flag.Flag;
import com.fentenor.pupu.ui.profile.CodeActivity;
import com.fentenor.pupu.ui.profile.CodeDetailActivity;
import com.fentenor.pupu.ui.profile.SignedIn;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Sharing a code's picture from its detail through the share sheet, to QQ and Weibo (over their stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogsTest {

    private PupuBackend backend;
    /**
     * Every controller opened, closed in tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        // The invitation gives the signed-in user the code that codeShareSheet opens.
        ProfileRoutes.issueInvitation(backend, SignedIn.signIn(backend, app, "13917000071"));
    }

    @After
    public void tearDown() {
        ServiceFacade.eventBus().removeStickyEvent(Flag.class);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Opens a code's detail from the code list and its share sheet; returns the sheet's targets. */
    private RecyclerView codeShareSheet() {
        ActivityController<CodeActivity> codes = Robolectric.buildActivity(CodeActivity.class,
                IntentUtil.newIntent(RuntimeEnvironment.getApplication(), CodeActivity.class)).setup();
        screens.add(codes);
        RecyclerView list = codes.get().findViewById(R.id.list);
        // Two children: the code's row is the second, at index 1.
        await("the code row", () -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent detail = nextStarted(codes.get());
        ActivityController<CodeDetailActivity> shown = Robolectric.buildActivity(CodeDetailActivity.class, detail).setup();
        screens.add(shown);

        // The button with id reset opens the share sheet.
        shown.get().findViewById(R.id.reset).performClick();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Targets are found by ShareTarget ordinal, so the sheet must list them in the enum's
        // declaration order; the wait lasts until the QQ row exists.
        await("the share targets", () -> targets.getChildCount() > ShareTarget.QQ.ordinal());
        return targets;
    }

    @Test
    public void sharesACodePictureToQQ() {
        RecyclerView targets = codeShareSheet();
        targets.getChildAt(ShareTarget.QQ.ordinal()).performClick();
        // The QQ share ends by posting a sticky Flag; it must also be enabled.
        await("the QQ share done", () -> ServiceFacade.eventBus().getStickyEvent(Flag.class) != null);
        assertTrue(ServiceFacade.eventBus().getStickyEvent(Flag.class).isEnabled());
    }

    @Test
    public void cancelReadsCancelAndClosesTheSheet() {
        codeShareSheet();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView cancel = sheet.findViewById(R.id.cancel);
        assertEquals("Cancel", cancel.getText().toString());
        // At least 48 dp tall: 48 is multiplied by the display density to get pixels.
        assertTrue(cancel.getHeight() >= 48 * cancel.getResources().getDisplayMetrics().density);
        cancel.performClick();
        // The cancel button closes the sheet.
        assertFalse(sheet.isShowing());
    }

    /** A picture goes to Weibo as the message's image (a link share sends a web page instead). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesACodePictureToWeibo() {
        // NATIVE graphics mode gives a bitmap with real dimensions for the width check.
        RecyclerView targets = codeShareSheet();
        // Cleared first so the await sees only this share.
        WbShareHandler.lastShared = null;
        targets.getChildAt(ShareTarget.Weibo.ordinal()).performClick();
        await("the message handed to Weibo", () -> WbShareHandler.lastShared != null);
        // No media object means no web page was sent; the picture goes as the image object's
        // bitmap.
        assertNull(WbShareHandler.lastShared.mediaObject);
        assertTrue(WbShareHandler.lastShared.imageObject.bitmap.getWidth() > 0);
    }
}
