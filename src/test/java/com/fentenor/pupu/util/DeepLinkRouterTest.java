package com.fentenor.pupu.util;

import static com.fentenor.pupu.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.ui.profile.SignedIn;
import com.fentenor.pupu.ui.profile.StoneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A fentenor:// link opens its screen: a stone row's link, tapped in the stones list, opens the card. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    private PupuBackend backend;
    private ActivityController<StoneActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void aStoneRowsLinkOpensItsCard() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.signUp(backend, app, "13917000192");
        ServiceFacade.getInstance().enqueueCardCreate(CardParam.ofText("Hello", "A card", 0), null, null);
        await("the other user's card", () -> !backend.store().cards.isEmpty());
        long card = backend.store().cards.keySet().iterator().next();
        SignedIn.signIn(backend, app, "13917000191");
        ServiceFacade.getInstance().getApiService().sendCardStar(card, "nice", 3).checkSuccess();

        controller = Robolectric.buildActivity(StoneActivity.class, IntentUtil.newIntent(app, StoneActivity.class)).setup();
        RecyclerView list = (RecyclerView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        await("the stones row", () -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();

        Intent next = AppTestSupport.nextStarted(controller.get());
        assertEquals(CommonCardSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(card, next.getLongExtra("ExtraCardId", -1));
    }
}
