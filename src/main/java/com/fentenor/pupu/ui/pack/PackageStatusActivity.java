/*
 * Shows a package's visibility as a pair of public and private radio buttons and lets the user
 * switch it. A click changes pkg.status locally and updates the radios. For a package with a
 * positive sid, the click also sends the new status through ServiceFacade behind a loading
 * indicator. Leaving the screen always goes through the overridden finish, which hands pkg back as
 * the result.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.fentenor.pupu.R;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.data.pkg.PackageSelection;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageStatusActivity extends BaseActivity {

    /**
     * The package travels as a parcelable extra under the same key that onCreate reads.
     */
    public static Intent createIntent(Context context , PUPackage pkg){
        return new Intent(context,PackageStatusActivity.class){{
            putExtra("fentenor.intent.package" ,pkg);
        }};
    }

    RadioButton privateRadio;

    RadioButton publicRadio;

    public PUPackage pkg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_package_status);
        privateRadio = findViewById(R.id.status_private_radiobutton);
        publicRadio = findViewById(R.id.status_public_radiobutton);

        pkg = getIntent().getParcelableExtra("fentenor.intent.package");
        int status = pkg.status;
        updateStatusRadios(status);

        // An optional title extra replaces the default title; an absent or empty one leaves it
        // unchanged.
        String titleStr = getIntent().getStringExtra("fentenor.intent.title");
        if (!TextUtils.isEmpty(titleStr)) {
            setTitle(titleStr);
        }

    }

    // Status 1 is public, anything else is private
    private void updateStatusRadios(int status) {
        if (status == 1) {
            publicRadio.setChecked(true);
            privateRadio.setChecked(false);
        } else {
            publicRadio.setChecked(false);
            privateRadio.setChecked(true);
        }
    }

    @Override
    public void finish() {
        // Because finish is overridden, back navigation also returns RESULT_OK with the possibly
        // changed package, so the caller gets the latest local status.
        final Intent intent = new Intent();
        intent.putExtra("fentenor.intent.package",pkg);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(PackageSelection event) {
        super.hideLoading();
        // Only the radios follow the event's status; pkg keeps the value set locally by the click.
        updateStatusRadios(event.pkg.status);
    }

    public void onClickStatusPrivate(View view) {
        // Acts only when switching from public (1) to private (2). A click on the option already
        // selected does nothing, and so does any click when the status is neither 1 nor 2.
        if (pkg.status == 1) {
            pkg.status = 2;
            updateStatusRadios(2);
            updateStatusOnServer(pkg.status);
        }
    }

    public void onClickStatusPublic(View view) {
        if (pkg.status == 2) {
            pkg.status = 1;
            updateStatusRadios(1);
            updateStatusOnServer(pkg.status);
        }
    }

    private void updateStatusOnServer(final int status) {
        // A package without a positive sid is not sent to the server, so the change lives only in
        // pkg until finish returns it.
        if(pkg.sid>0) {
            super.showLoading();
            ServiceFacade.getInstance().enqueuePackageEdit(new PackageEditParam.Update(pkg.sid) {{
                putParam("status", String.valueOf(status));
            }});
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        super.hideLoading();
    }
}
