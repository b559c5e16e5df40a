/*
 * Edits a set of repeat days. createIntent copies the source's days into a RepeatDays extra.
 * onCreate reads that extra back through fromIntent and hands it to a RepeatDayPresenter, which
 * builds the rows and passes them to showDays; a row click asks the presenter to toggle that day.
 * On back, the presenter's days become the result under the same extra, so callers read them with
 * fromIntent.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.ViewBinders;
import com.fentenor.pupu.binder2.BinderAdapters;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists the seven weekdays; a click checks or unchecks one, and at least one stays checked. Going
 * back returns the chosen days.
 */
public class RepeatDayActivity extends AmuletDetailScreen {

  private static final String EXTRA_DAYS = "EXTRA_DAYS";

  private final List<RepeatDayBinder.RepeatDayModel> items = new ArrayList<>();
  private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  private RepeatDayPresenter presenter;

  public static Intent createIntent(Context context, RepeatDaysSource days) {
    return new Intent(context, RepeatDayActivity.class)
        .putExtra(EXTRA_DAYS, RepeatDays.of(new HashSet<>(days.getDays())));
  }

  public static RepeatDays fromIntent(Intent intent) {
    return intent.getParcelableExtra(EXTRA_DAYS);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_repeat_day);
    setTitle(R.string.broadcast_title);

    BinderFactory<RepeatDayBinder.RepeatDayModel> factory = ViewBinders.forType(
        RepeatDayBinder.RepeatDayModel.class,
        new RepeatDayBinder().withFilter(model -> {
          RepeatDayBinder.RepeatDayModel day = (RepeatDayBinder.RepeatDayModel) model;
          // The toggle asks for the opposite of the row's current state; the presenter decides the
          // new rows.
          presenter.toggleDay(day.getDay(), !day.isChecked());
        }));
    adapter = BinderAdapters.createAdapter(factory, items);
    RecyclerView list = findViewById(R.id.list);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);

    presenter = new RepeatDayPresenter(this);
    presenter.setDays(fromIntent(getIntent()));
  }

  public void showDays(List<RepeatDayBinder.RepeatDayModel> days) {
    items.clear();
    items.addAll(days);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // The result is set before super.onBackPressed finishes the screen, so going back returns
    // RESULT_OK with the current days.
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_DAYS, presenter.getDays()));
    super.onBackPressed();
  }
}
