package com.fentenor.pupu.ui.profile;

import android.app.DatePickerDialog;
import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.CodeVerifyLogin;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.user.OptionProvider;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.user.profile.BirthdayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ages of the people whose cards the explore list shows, measured from one's own birthday: no
 * filter (0), about the same age (1), older (2) or younger (3). A tap on an age or a picked
 * birthday sends both to the server; the marks follow the user the server sends back, which
 * becomes the held user.
 */
public class PUAgePreferenceActivity extends BaseActivity {

    interface AgeView {
        void showAgeType(int ageType);

        void showBirthday(String birthday);
    }

    interface AgeSettings {
        void setAgeRange(int value);

        void setAgeData(OptionProvider.OptionSource option);

        OptionProvider.OptionSource getAgeData();

        int getAgeType();
    }

    private static final int[] LAYOUTS = {R.id.noFilterLayout, R.id.commonAgeLayout,
            R.id.moreAgeLayout, R.id.lessAgeLayout};

    private AgeView view;
    private AgeSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_preference);
        view = AgePreferenceViewFactory.create(() -> setTitle(R.string.age_range),
                findViewById(R.id.age_text), findViewById(R.id.noFilterChoose),
                findViewById(R.id.commonAgeChoose), findViewById(R.id.moreAgeChoose),
                findViewById(R.id.lessAgeChoose));
        UserOwner account = ServiceHolder.getAccount();
        settings = PreferenceSelectorFactory.create(
                BirthdayHelper.parse(ServiceHolder.getMedia().getBirthday()),
                account instanceof SearchResult ? ((SearchResult) account).getAgeType() : 0);
        show();

        for (int i = 0; i < LAYOUTS.length; i++) {
            final int type = i;
            findViewById(LAYOUTS[i]).setOnClickListener(v -> {
                settings.setAgeRange(type);
                save();
            });
        }
        findViewById(R.id.birthdayLayout).setOnClickListener(v -> {
            OptionProvider.OptionSource date = settings.getAgeData();
            new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
                settings.setAgeData(BirthdayHelper.of(year, month + 1, dayOfMonth));
                save();
            }, date.getYear(), date.getMonth(), date.getDay()).show();
        });
    }

    private String birthday() {
        OptionProvider.OptionSource date = settings.getAgeData();
        return BirthdayHelper.of(date.getYear(), date.getMonth() + 1, date.getDay()).format();
    }

    private void show() {
        view.showAgeType(settings.getAgeType());
        view.showBirthday(birthday());
    }

    private void save() {
        show();
        showLoading();
        ServiceFacade.getInstance().enqueueAgePreference(birthday(), settings.getAgeType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeVerifyLogin.UserSupplier provider) {
        hideLoading();
        ServiceHolder.setService(provider.getUser());
    }
}
