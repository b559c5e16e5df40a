/*
 * Checks how a visitor sees another user's recruit list. setUp signs up a recruiter, makes them
 * premium and publishes one recruit card as them, then signs in the visitor. Each test therefore
 * opens RecruitListActivity on the recruiter's id with the visitor's session. Without premium, the
 * screen must offer premium pay and never request the list; with premium, it loads the list, and a
 * card's detail shows the published answer.
 */
package com.fentenor.pupu.ui.card.small;

import static com.fentenor.pupu.AppTestSupport.await;
import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.databinding.RecyclerBaseBinding;
import com.fentenor.pupu.model.card.recruit.publish.Publish;
import com.fentenor.pupu.ui.card.CardTestSupport;
import com.fentenor.pupu.ui.card.detail.RecruitCardDetailActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Another user's recruit cards: premium-gated for a visitor. */
@RunWith(RobolectricTestRunner.class)
public class RecruitListTest {

    /**
     * The visitor's phone, signed in last in setUp.
     */
    private static final String PHONE = "13912000301";
    private PupuBackend backend;
    private Application app;
    /**
     * Set by open and destroyed in tearDown; it stays null if a test fails before opening the
     * screen.
     */
    private ActivityController<RecruitListActivity> controller;
    private long me;
    private long recruiter;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        recruiter = AppTestSupport.signUp(backend, app, "13912000302");
        // The recruiter needs premium for the publish to be accepted.
        backend.setPremium(recruiter, true);
        Publish publish = new Publish();
        publish.setRecruitCardStructId(1);
        publish.addQuestion(11, "Join us");
        // Published while the recruiter's session is current, before signIn moves the app to the
        // visitor.
        ServiceFacade.getInstance().getApiService().publishRecruit(publish).checkSuccess();
        me = CardTestSupport.signIn(backend, app, PHONE);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private RecruitListActivity open() {
        controller = Robolectric.buildActivity(RecruitListActivity.class, RecruitListActivity.createIntent(app,
                RecruitListActivity.IntentParams.of(recruiter))).setup();
        return controller.get();
    }

    @Test
    public void withoutPremiumAVisitorGetsThePremiumOffer() {
        RecruitListActivity activity = open();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's binding, reached from the content view's first child, gives the test the
        // noPremium include and its title.
        RecyclerBaseBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(View.VISIBLE, binding.noPremium.getRoot().getVisibility());
        binding.noPremium.title.performClick();
        Intent next = nextStarted(activity);
        assertEquals(PremiumPayActivity.class.getName(), next.getComponent().getClassName());
        // No request path ends in the list route, so the gate acts before any load.
        assertFalse(backend.requests().stream().anyMatch(p -> p.endsWith("premium/recruit/list")));
        // the first commit's binding hands bottom_bt_add to the activity as its Back button
        activity.findViewById(R.id.bottom_bt_add).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withPremiumAVisitorSeesTheRecruitCards() throws Exception {
        // Premium is set on the server, and refreshUser lets the client see it before the screen
        // opens.
        backend.setPremium(me, true);
        CardTestSupport.refreshUser();
        RecruitListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.list);
        // Both the list request and at least one adapter item are needed, so a stale empty adapter
        // does not pass.
        await("the recruit cards", () -> backend.requests().stream().anyMatch(p -> p.endsWith("premium/recruit/list"))
                && list.getAdapter().getItemCount() >= 1);
        // Its detail shows the answer, and no answer field, which only the editor shows.
        list.getChildAt(0).performClick();
        ActivityController<RecruitCardDetailActivity> detail = Robolectric.buildActivity(
                RecruitCardDetailActivity.class, nextStarted(activity)).setup();
        View page = detail.get().getWindow().getDecorView();
        await("the answer", () -> AppTestSupport.shows(page, "Join us"));
        // The answer field inside recruitContainer must be GONE on the detail.
        assertEquals(View.GONE, page.findViewById(R.id.recruitContainer).findViewById(R.id.content).getVisibility());
        // Destroyed here because tearDown only knows the list's controller.
        detail.pause().stop().destroy();
    }
}
