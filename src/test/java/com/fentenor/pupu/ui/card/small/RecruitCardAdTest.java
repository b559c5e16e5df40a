/*
 * Opens the recruit-card ad screen on its own, with no backend, and checks three things: its
 * message text, that tapping the message starts PremiumAdActivity, and that the close button
 * finishes the activity.
 */
package com.fentenor.pupu.ui.card.small;

import static com.fentenor.pupu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.profile.PremiumAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recruit-card ad: its message leads to the premium ad, its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class RecruitCardAdTest {

    @Test
    public void theMessageOpensThePremiumAdAndCloseFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        RecruitCardAdActivity activity = Robolectric.buildActivity(RecruitCardAdActivity.class,
                RecruitCardAdActivity.createIntent(app)).setup().get();
        TextView message = activity.findViewById(R.id.message_text);
        assertEquals(app.getString(R.string.recruit_card_add_message), message.getText().toString());
        message.performClick();
        // Only the class name of the intent the click started is compared; that activity is not
        // run.
        assertEquals(PremiumAdActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.close_button).performClick();
        // isFinishing turns true once finish has been called, even though the controller has not
        // destroyed the activity.
        assertTrue(activity.isFinishing());
    }
}
