/*
 * Edits a package's text and its alignment, starting from the values in the package passed in the
 * intent. The alignment is held in a BehaviorSubject whose current value drives the input's
 * gravity; it is saved as 1 for start and 2 for centered. On submit, a package with no positive
 * sid is updated locally and returned at once. Otherwise the text and alignment go out through
 * ServiceFacade, and a later PackageSelection event returns the package that event carries.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.data.pkg.PackageSelection;
import com.fentenor.pupu.databinding.EditTextBinding;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageTextEditActivity extends BaseActivity {

    private PUPackage pkg;

    private EditTextBinding binding;

    /**
     * True means start-aligned text and false means centered. The default comes from pkg.textAlign
     * == 1, so any other stored value opens centered.
     */
    private io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> alignSubject;

    public static Intent createIntent(Context context, PUPackage pkg,String title) {
        return new Intent(context, PackageTextEditActivity.class)
                .putExtra("fentenor.intent.package", pkg)
                .putExtra("fentenor.intent.title",title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_package_text_edit);

        pkg = getIntent().getParcelableExtra("fentenor.intent.package");
        final String title = getIntent().getStringExtra("fentenor.intent.title");
        if (!TextUtils.isEmpty(title))setTitle(title);

        if (!TextUtils.isEmpty(pkg.text)) {
            binding.input.setText(pkg.text);
        }

        alignSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(pkg.textAlign == 1);
        // A BehaviorSubject replays its current value to a new subscriber, so this subscription
        // applies the initial gravity at once and then applies every toggle after it.
        alignSubject.doOnNext(align ->
                binding.input.setGravity(align ? Gravity.START : Gravity.CENTER_HORIZONTAL)).subscribe();

        binding.textFormat.setOnClickListener(view -> {
            // Flips the alignment. getValue cannot be null here because the subject was created
            // with a default value.
            alignSubject.onNext(!alignSubject.getValue());
        });

        binding.hideKeyText.setOnClickListener((View view)-> {
            // Hides the soft keyboard and removes focus so the input stops showing its cursor.
            InputMethodManager v = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            v.hideSoftInputFromWindow(binding.getRoot().getWindowToken(),0);
            binding.input.clearFocus();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.package_name_edit_menu, menu);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageSelection event) {
        // The event's package replaces pkg, so the caller receives that package rather than one
        // rebuilt from the input.
        pkg = event.pkg;
        finishWithResult();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            if (pkg.sid <= 0) {
                //这个编辑文本的页面还没有上传到服务器,只在客户端提交
                pkg.textAlign = (alignSubject.getValue() ? 1 : 2);
                pkg.text = binding.input.getText().toString();
                finishWithResult();
            } else {
                //服务器单元的文本编辑
                ServiceFacade.getInstance().enqueuePackageEdit(new PackageEditParam.Update(pkg.sid) {{
                    putParam("text", binding.input.getText().toString());
                    putParam("text_align", String.valueOf((alignSubject.getValue() ? 1 : 2)));
                }});
                showLoading();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent() {{
            putExtra("fentenor.intent.package", pkg);
        }});
        finish();
    }
}
