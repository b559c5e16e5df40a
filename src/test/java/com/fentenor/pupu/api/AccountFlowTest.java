package com.fentenor.pupu.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.AccountActionJob;
import com.fentenor.pupu.controller.account.AccountRegister;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.controller.account.SocialBindJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.event.card.PublishCardEvent;
import com.fentenor.pupu.home.cards.HomeCardsLoadTask;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.user.UserOwner;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The account jobs through ServiceFacade against the backend stand-in: each answer arrives as the
 * event its screen subscribes to.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private static final String PHONE = "13800000001";

    /**
     * Shared by the listener, which adds on whatever thread the bus delivers on, and by next,
     * which takes on the test's thread.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private PupuBackend backend;
    private Application app;

    /**
     * The handlers are public, which greenrobot's EventBus asks of subscriber methods, and each
     * one feeds this test's queue.
     */
    public class Listener {
        @Subscribe public void on(AccountActionJob.ActionResultProvider e) { events.add(e); }
        @Subscribe public void on(AccountRegister.UserSupplier e) { events.add(e); }
        @Subscribe public void on(SocialBindJob.SocialUserProvider e) { events.add(e); }
        @Subscribe public void on(CurrentUserJob.UserProvider e) { events.add(e); }
        @Subscribe public void on(PublishCardEvent e) { events.add(e); }
        @Subscribe public void on(HomeCardsLoadTask.HomeCardsLoadedEvent e) { events.add(e); }
        @Subscribe public void on(EventFailed e) { events.add(e); }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        backend = new PupuBackend().start();
        backend.useAsAppServer();
        app = RuntimeEnvironment.getApplication();
        ServiceFacade.eventBus().register(listener);
    }

    @After
    public void tearDown() {
        // Unregistering means this listener receives nothing after its test ends.
        ServiceFacade.eventBus().unregister(listener);
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) throws InterruptedException {
        // Waits up to 20 seconds; an event of another type fails rather than being skipped, so one
        // unexpected event breaks the order of every call after it.
        Object event = events.poll(20, TimeUnit.SECONDS);
        assertNotNull("no event for " + type.getSimpleName(), event);
        assertTrue(event + " is not a " + type.getSimpleName(), type.isInstance(event));
        return (T) event;
    }

    @Test
    public void registersLogsInReadsTheCurrentUserThenPublishesAndListsACard() throws Exception {
        ServiceFacade facade = ServiceFacade.getInstance();
        facade.enqueueCodeSubmit(PHONE);
        next(AccountActionJob.ActionResultProvider.class);

        facade.enqueueAccountCreate(PHONE, "secret1", backend.lastCode(PHONE));
        UserOwner registered = next(AccountRegister.UserSupplier.class).getUser();
        assertNotNull(registered.getToken());

        facade.enqueueSignIn(PHONE, "secret1");
        UserOwner signedIn = next(SocialBindJob.SocialUserProvider.class).getUser();
        assertEquals(registered.getId(), signedIn.getId());

        // The signed-in token is stored before enqueueLogout; the event awaited after it is the
        // current user, with the registered id.
        TokenStore.saveToken(app, signedIn.getToken());
        facade.enqueueLogout();
        assertEquals(registered.getId(), next(CurrentUserJob.UserProvider.class).getUser().getId());

        facade.enqueueCardCreate(CardParam.ofText("Hello", "A first card", 0), null, null);
        long cardId = next(PublishCardEvent.class).getCardId();

        facade.enqueueEntranceToggle(null, true);
        HomeCardsLoadTask.HomeCardsLoadedEvent listed = next(HomeCardsLoadTask.HomeCardsLoadedEvent.class);
        // Exactly one card must be listed, the one just published, matched by id and by title.
        assertEquals(1, listed.getCards().size());
        assertEquals(cardId, listed.getCards().get(0).getSid());
        assertEquals("Hello", listed.getCards().get(0).getTitle());
    }

    @Test
    public void aWrongCodeFailsTheRegistration() throws Exception {
        ServiceFacade.getInstance().enqueueCodeSubmit(PHONE);
        next(AccountActionJob.ActionResultProvider.class);
        ServiceFacade.getInstance().enqueueAccountCreate(PHONE, "secret1", "000000-wrong");
        next(EventFailed.class);
    }
}
