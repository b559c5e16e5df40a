/*
 * Inflates activity_launch and looks up its card-count texts, its contact view, and the login and
 * register buttons with their labels. It also reads the duration_anim integer resource and passes
 * all of these to a LaunchViewHolder, which it returns as a LaunchView.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class LaunchViewFactory {
    public static LaunchActivity.LaunchView create(Context context) {
        View root = UiUtils.inflateLayout(context, R.layout.activity_launch);
        TextView cardCountTitle = root.findViewById(R.id.card_count_title);
        TextView cardCountContent = root.findViewById(R.id.card_count_content);
        View contact = root.findViewById(R.id.contact);
        View loginButton = root.findViewById(R.id.login_button);
        View loginButtonText = root.findViewById(R.id.login_button_text);
        View registerButton = root.findViewById(R.id.register_button);
        View registerButtonText = root.findViewById(R.id.register_button_text);
        int animDuration = context.getResources().getInteger(R.integer.duration_anim);

        // The arguments follow the constructor's order, not the lookup order above; the duration
        // goes between the buttons and their text views.
        return new LaunchViewHolder(
                root,
                contact,
                loginButton,
                registerButton,
                animDuration,
                loginButtonText,
                registerButtonText,
                cardCountTitle,
                cardCountContent);
    }
}
