package com.fentenor.pupu.ui.card;

import static com.fentenor.pupu.AppTestSupport.await;

import android.app.Application;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.R;
import com.fentenor.pupu.backend.PupuBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The card games: an answer card drawn from other users' public cards. */
@RunWith(RobolectricTestRunner.class)
public class CardGamesTest {

    private PupuBackend backend;
    private Application app;
    private ActivityController<AnswerCardActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start().useAsAppServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void anAnswerCardShowsAnotherUsersCard() throws Exception {
        AppTestSupport.signUp(backend, app, "13912000402");
        CardTestSupport.publish("The answer is yes");
        CardTestSupport.signIn(backend, app, "13912000401");
        controller = Robolectric.buildActivity(AnswerCardActivity.class,
                AnswerCardActivity.createIntent(app, "Ask a card")).setup();
        TextView title = controller.get().findViewById(R.id.answer_card_text);
        await("the answer card", () -> "The answer is yes".contentEquals(title.getText()));
    }
}
