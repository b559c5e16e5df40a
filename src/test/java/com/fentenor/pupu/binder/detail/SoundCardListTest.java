package com.fentenor.pupu.binder.detail;

import static com.fentenor.pupu.AppTestSupport.await;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.card.CardTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A package that holds a sound card, published without a colour, lists it in the sound card's own item. */
@RunWith(RobolectricTestRunner.class)
public class SoundCardListTest {

    private PupuBackend backend;
    private ActivityController<CommonCardListActivity> controller;

    @After
    public void tearDown() {
        // controller is still null when the test fails before the activity is built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void aSoundCardIsListed() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        Application app = RuntimeEnvironment.getApplication();
        long me = CardTestSupport.signIn(backend, app, "13912000911");
        ServiceFacade.getInstance().getApiService()
                .publishCard(CardParam.ofSound("a song", null, 5).getParams(), null, null);
        long pgId = CardTestSupport.defaultPackage(backend, me);
        controller = Robolectric.buildActivity(CommonCardListActivity.class,
                CommonCardListActivity.createIntent(app, CommonCardListActivity.IntentParams.create(pgId, false)))
                .setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        await("the sound card's item", () -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // The list's view types are layout ids here, so the sound card's item is found by
                // comparing with its layout.
                if (adapter.getItemViewType(i) == R.layout.binder_sound_card_item) {
                    // Finding the type is not enough: the list must also have laid out at least
                    // one row.
                    return list.getChildCount() > 0;
                }
            }
            return false;
        });
    }
}
