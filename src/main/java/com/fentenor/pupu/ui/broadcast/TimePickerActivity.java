/*
 * Edits a BroadcastSchedule: its time of day and its repeat days. The schedule arrives through
 * BroadcastSchedule.putInto and fromIntent and goes to a TimePickerPresenter, which hands the rows
 * back through setItems. The time row reports changes to presenter.setTimeOfDay, and the days row
 * opens RepeatDayActivity, whose result goes to presenter.setDays.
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
import java.util.List;

/**
 * Sets the broadcast time and, through RepeatDayActivity, its repeat days. Going back returns the
 * schedule as it stands, under BroadcastSchedule's extra.
 */
public class TimePickerActivity extends AmuletDetailScreen {

  private static final int REQUEST_DAYS = 1;

  private final List<Object> items = new ArrayList<>();
  private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  private TimePickerPresenter presenter;

  public static Intent createIntent(Context context, BroadcastSchedule schedule) {
    return schedule.putInto(new Intent(context, TimePickerActivity.class));
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_time_picker);
    setTitle(R.string.broadcast_title);
    // The presenter is made before the binders because presenter::setTimeOfDay below reads the
    // field at once and would throw on null.
    presenter = new TimePickerPresenter(this);

    // Rows are told apart by model class: TimeOfDay rows get the time binder, RepeatDaysBase rows
    // the days binder.
    BinderFactory<Object> factory = ViewBinders.compose(
        ViewBinders.forType(TimePickerBinder.TimeOfDay.class,
            new TimePickerBinder(presenter::setTimeOfDay)),
        ViewBinders.forType(RepeatDaysBinder.RepeatDaysBase.class,
            new RepeatDaysBinder().withFilter(days -> startActivityForResult(
                RepeatDayActivity.createIntent(this, (RepeatDaysSource) days), REQUEST_DAYS))));
    adapter = BinderAdapters.createAdapter(factory, items);
    RecyclerView list = findViewById(R.id.list);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);

    presenter.setTime(BroadcastSchedule.fromIntent(getIntent()));
  }

  public void setItems(List<?> models) {
    items.clear();
    items.addAll(models);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    setResult(RESULT_OK, presenter.getTime().putInto(new Intent()));
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or empty days result leaves the schedule as it was.
    if (requestCode == REQUEST_DAYS && isResultOk(resultCode) && data != null) {
      presenter.setDays(RepeatDayActivity.fromIntent(data));
    }
  }
}
