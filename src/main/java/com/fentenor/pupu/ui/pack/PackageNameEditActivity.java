/*
 * Lets the user rename the package passed in the intent, and offers suggested names in an
 * auto-complete dropdown. Suggestions come from a preference string split on a separator, or from
 * the built-in list when that preference is absent. Submitting returns the edited package at once
 * when its sid is negative. Otherwise it sends a name update through ServiceFacade and waits on
 * the event bus: a PackageSelection event finishes the screen with that package, and an
 * EventFailed event hides the loading indicator.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.fentenor.pupu.R;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.data.pkg.PackageSelection;
import com.fentenor.pupu.errors.ErrorReporter;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.view.CroutonHelper;
import com.fentenor.pupu.view.CustomAutoCompleteTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageNameEditActivity extends AmuletDetailScreen {

    private CustomAutoCompleteTextView nameView;

    private String nameText;

    private PUPackage pkg;

    /**
     * Default suggestions, used only when the spKeyTopicNormal preference is not set.
     */
    private static final String[] presetNames = {"恋爱中的人才会写的诗",
            "悟空的友人帐", "一个盛放压力的冰箱", "和 TA 的日常事", "脑洞略大于宇宙",
            "我们家", "在这个城市生活的每一天", "姑娘们的种草花园 "};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_name_edit);

        pkg = getIntent().getParcelableExtra("fentenor.intent.package");

        // A missing package is reported and then stops the screen with an exception, since every
        // later step reads pkg.
        if (pkg == null) {
            ErrorReporter.fail(this, "PUPackage is null");
            throw new NullPointerException();
        }

        // add auto complete & dropdown
        nameView = findViewById(R.id.auto_complete_name);
        nameView.setHint(R.string.package_name_hint);
        String spTopicName = PreferenceHelper.getDefaultPreferences(this)
                .getString("spKeyTopicNormal", null);
        String presetNames[] = PackageNameEditActivity.presetNames;
        // A stored value such as "A/---/B" yields the two suggestions A and B, and these replace
        // the built-in list entirely.
        if(spTopicName!=null)presetNames = spTopicName.split("/---/");
        ArrayAdapter<String> adapter = new ArrayAdapter(this,
                R.layout.simple_list_item, presetNames);
        nameView.setAdapter(adapter);

        nameText = pkg.pgName;
        // A null or empty name leaves the field blank, so the hint shows instead.
        if (TextUtils.isEmpty(nameText)) {
            return;
        }
        nameView.setText(nameText);
        // Puts the cursor after the last character, so typing appends to the existing name.
        nameView.setSelection(nameText.length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.package_name_edit_menu, menu);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageSelection event) {
        PUPackage selected = event.pkg;
        // The selected package replaces pkg, but the owner is carried over from the package this
        // screen was opened with.
        selected.owner = pkg.owner;
        pkg = selected;
        finishWithResult();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            submitName();
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK, PUPackageEditActivity.createIntent(this, pkg));
        finish();
    }

    private void submitName() {
        String nameText = nameView.getText().toString();
        if (TextUtils.isEmpty(nameText)) {
            CroutonHelper.showMessage(this, getString(R.string.package_missing_name));
            return;
        }
        pkg.pgName = nameText;

        // Only a negative sid skips the server, and the renamed package goes back to the caller
        // directly.
        if (pkg.sid < 0) {
            finishWithResult();
            return;
        }

        super.showLoading();

        // The request carries just the name field. The screen stays open behind the loading
        // indicator until a PackageSelection or EventFailed event arrives.
        ServiceFacade.getInstance().enqueuePackageEdit(new PackageEditParam.Update(pkg.sid) {{
            putParam("name", nameView.getText().toString());
        }});
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        super.hideLoading();
    }
}
