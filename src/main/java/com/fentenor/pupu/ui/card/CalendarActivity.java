/*
 * Shows two linked, effectively endless horizontal lists: a strip of round avatars (weekList) and
 * a detail list with one page per day (dayList). Both adapters report Integer.MAX_VALUE items and
 * start near the middle, so the user can scroll either way. Each adapter position becomes a
 * CalendarModel through loadModel, which caches models by position, so an avatar, the day page and
 * the background blender at the same index share one model. Scroll listeners keep the lists in
 * step at a 5:1 pixel ratio, and two one-element flags record which list the user is dragging so
 * the follower's own scroll is not echoed back. A third listener blends the background color and
 * moon phase between the two day pages visible during a drag.
 */
package com.fentenor.pupu.ui.card;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.AvatarItemLayoutBinding;
import com.fentenor.pupu.databinding.CalendarBinding;
import com.fentenor.pupu.databinding.CalendarInfoItemBinding;
import com.fentenor.pupu.model.CalendarModel;
import com.fentenor.pupu.model.CalendarUtils;
import com.fentenor.pupu.ui.CalendarInfoActivity;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ColorEvaluator;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.MaskOp;
import com.fentenor.pupu.view.FrescoImageView;

import io.reactivex.rxjava3.core.Observable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class CalendarActivity extends AmuletDetailScreen {

  /**
   * Created lazily in loadModel and keyed by adapter position. A model is stored only when its
   * load emits, so a position is fetched from CalendarUtils until its first load succeeds.
   */
  private SparseArray<CalendarModel> modelCache;

  public static Intent createIntent(Context context) {
    return IntentUtil.newIntent(context, CalendarActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final CalendarBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_calendar);
    ObjectUtil.requireNonNullValue(binding);

    binding.monthText.setOnClickListener(view -> onBackPressed());
    binding.yearText.setOnClickListener(v ->
        startActivity(IntentUtil.newIntent(this, CalendarInfoActivity.class)));

    // The strip is one fifth of the screen width tall, and each cell below is one fifth of the
    // list width, so cells come out square when the list spans the screen.
    ViewGroup.LayoutParams lp = binding.weekList.getLayoutParams();
    lp.height = Resources.getSystem().getDisplayMetrics().widthPixels / 5;

    binding.weekList.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    binding.dayList.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    // five avatars fit across the list
    binding.weekList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Sets the child's width as a side effect, five cells per list width, for example 216 px
        // in a 1080 px list; outRect keeps the zero insets from super, so no spacing is added.
        int width = parent.getWidth();
        view.getLayoutParams().width =
            width / 5;


      }
    });

    // scales the avatars by their distance from the center and lays them on an arc
    binding.weekList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int bottom = binding.calendarBg.getHeight();
        int parentWidth = parent.getWidth();

        for (int i = 0; i < parent.getChildCount(); i++) {
          View child = parent.getChildAt(i);

          // The child center's offset from the list center, as a fraction of the list width,
          // negative on the left; a child centered at 756 in a 1080 px list gives (756 − 540) /
          // 1080 = 0.2.
          final float left =
              (child.getLeft() + child.getWidth() * 1.0f / 2.0f - parentWidth * 1.0f / 2.0f) /
                  parentWidth;

          final float scaleThreshold = 0.1f;
          final float scaleSize = left;
          float scale;
          // Only children within a tenth of the width from center grow, linearly from 0 at that
          // edge to 1 at dead center (offset 0.05 gives 0.5); all others stay at 0.2.
          if (Math.abs(scaleSize) < scaleThreshold) {
            scale = (1.0f - (Math.abs(scaleSize) / scaleThreshold));
          } else {
            scale = 0.2f;
          }
          child.setScaleX(scale);
          child.setScaleY(scale);

          AvatarItemLayoutBinding itemBinding = DataBindingUtil.bind(child);
          ObjectUtil.requireNonNullValue(itemBinding);

          // At the 0.2 floor the avatar image is hidden completely; otherwise its alpha follows
          // the scale.
          itemBinding.avatarImage.setAlpha(scale == 0.2f ? 0.0f : scale);

          // Absolute center offset in pixels divided by the radius R = 1.5 × the background
          // height, the f of the arc formula below.
          final float fraction =
              (Math.abs(child.getLeft() + child.getWidth() * 1.0f / 2.0f - parentWidth * 1.0f / 2.0f)) *
                  1.0f / (bottom * 1.5f);

          // This is the drop below the top of a circle of radius R at that offset: (1 − √(1 − f²))
          // × R. For example, with bottom 400, R is 600 and a 300 px offset gives f = 0.5, so the
          // drop is about 80 px. An offset past R counts as R.
          final double rotate =
              (1.0f -
                  Math.sqrt(1.0f - Math.pow(Math.min(fraction, 1.0f), 2.0f))
              ) * 1.5 * bottom;

          child.setTranslationY((float) rotate);
        }
      }
    });

    // The linear snap lets a fling cross several avatars before settling on one; the pager snap
    // moves the day list one page per fling.
    new LinearSnapHelper().attachToRecyclerView(binding.weekList);
    new PagerSnapHelper().attachToRecyclerView(binding.dayList);

    binding.weekList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        // The adapter position is also the cache key in loadModel, the same key the day list uses,
        // so this avatar and the day page at that position show the same model.
        int index = holder.getAdapterPosition();
        final AvatarItemLayoutBinding itemBinding = DataBindingUtil.bind(v);
        ObjectUtil.requireNonNullValue(itemBinding);

        // Binding happens in doOnNext; the empty error handler means a failed load leaves the cell
        // as it was.
        loadModel(v, index).doOnNext(model -> {

              itemBinding.getRoot().setOnClickListener(inner -> {
                // Tapping an avatar centers it. The day list moves five times as far because one
                // page is five avatar widths: an avatar two cells right of center in a 1080 px
                // list is 432 px away, so the day list scrolls 2160 px, two pages, when both lists
                // are equally wide.
                final int distance =
                    UiUtils.getCenterPosition(itemBinding.getRoot())[0] -
                        UiUtils.getCenterPosition(binding.weekList)[0];
                binding.weekList.smoothScrollBy(distance, 0);
                binding.dayList.smoothScrollBy(distance * 5, 0);
              });

              final int color = model.getColor();
              final PaintDrawable shape = new PaintDrawable(color);
              shape.setShape(new OvalShape());
              itemBinding.bgView.setBackground(shape);

              final Context context = itemBinding.getRoot().getContext();

              // Loads the avatar from its resource URI through a composite of a color overlay in
              // the day's color and a mask from the ring drawable.
              itemBinding.avatarImage.loadImageWithProcessor(
                  FrescoImageView.getResourceUri(context, model.getAvatarResId()),
                  CompositeTransform.of(new ColorOverlayRenderer(this, color),
                      new MaskOp(context, R.drawable.canlendar_avatar_ring))
              );
            }
        ).subscribe(model -> { }, error -> { });

      }

      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).
            inflate(R.layout.adapter_calendar_avatar, parent, false)) {
        };
      }

      @Override
      public int getItemCount() {

        // This count makes the strip effectively endless; onCreate starts it near
        // Integer.MAX_VALUE / 2 so there is room in both directions.
        return Integer.MAX_VALUE;
      }
    });

    binding.dayList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final View v = holder.itemView;
        int index = holder.getAdapterPosition();
        final CalendarInfoItemBinding infoBinding = DataBindingUtil.bind(v);
        ObjectUtil.requireNonNullValue(infoBinding);
        loadModel(v, index).doOnNext(model -> {

              infoBinding.nameText.setText(model.getName());
              infoBinding.dateText.setText(model.getDateText());

              infoBinding.lunarText.setText(model.getLunarText());
              infoBinding.ageText.setText(model.getAgeText());
              infoBinding.noteText.setText(model.getNote());

              // The date text and the picker icon both open a dialog preset to this page's date; a
              // pick jumps both lists by the number of days between the picked date and now.
              View.OnClickListener listen = view -> new DatePickerDialog(view.getContext(),
                  (_p, year, month, day) -> {

                    // The picked Calendar keeps the current time of day, so current − now is close
                    // to a whole number of days. It is rounded to the nearest day.
                    Calendar cal = Calendar.getInstance();

                    // Read before cal.set, so now is the current moment and current differs from
                    // it by whole days.
                    final long now = cal.getTimeInMillis();

                    cal.set(year, month, day);
                    final long current = cal.getTimeInMillis();

                    // Picking tomorrow gives about 86,400,000 / 86,400,000 and rounds to 1;
                    // picking three days back gives −3.
                    final int delta =
                        (int) Math.round((current - now) / (double) TimeUnit.DAYS.toMillis(1));

                    // The strip is kept two positions off from the day list, as at start-up (−2),
                    // with the sign flipped to +2 when the picked date is later than
                    // model.getMaxDate().
                    final int countOffset =
                        (current > model.getMaxDate()) ? 2 : -2;

                    binding.weekList.scrollToPosition(delta + (Integer.MAX_VALUE / 2) +
                        countOffset);
                    // Positions are counted from the start-up position Integer.MAX_VALUE / 2, so
                    // the jump is that position plus delta days.
                    binding.dayList.scrollToPosition(delta + (Integer.MAX_VALUE / 2));


                  }, model.getYear(),
                  model.getMonth(), model.getDay()).show();

              infoBinding.dateText.setOnClickListener(listen);
              infoBinding.pickerView.setOnClickListener(listen);
            }
        ).subscribe(model -> { }, error -> { });


      }

      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).
            inflate(R.layout.adapter_calendar_info, parent, false)) {
        };
      }

      @Override
      public int getItemCount() {
        return Integer.MAX_VALUE;
      }
    });

    // which list the user is dragging; the other one follows it
    final boolean[] weekIsTouching = new boolean[1];
    final boolean[] dayIsTouching = new boolean[1];

    binding.weekList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Follows only while the user drags the strip. The day list's scrollBy never sets
        // dayIsTouching, so it does not scroll the strip back; a 10 px avatar drag moves the days
        // 50 px.
        if (weekIsTouching[0]) {
          binding.dayList.scrollBy(dx * 5, 0);
        }

      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // A drag here makes this list the leader; when it comes to rest after a drag it led, the
        // day list is brought to the avatar now under the list center.
        switch (newState) {
          case RecyclerView.SCROLL_STATE_DRAGGING:
            weekIsTouching[0] = true;
            dayIsTouching[0] = false;
            break;
          case RecyclerView.SCROLL_STATE_IDLE:
            if (weekIsTouching[0]) {
              weekIsTouching[0] = false;
              final float cX = recyclerView.getWidth() / 2.0f;
              final float cY = recyclerView.getHeight() / 2.0f;
              // Nothing is found when the center point falls between children, and then the day
              // list is left alone.
              final View v = recyclerView.findChildViewUnder(cX, cY);
              if (v != null) {
                binding.dayList.smoothScrollToPosition(recyclerView.getChildAdapterPosition(v));
              }
            }
            break;
        }
      }
    });

    binding.dayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dayIsTouching[0]) {
          // Integer division truncates, so a 12 px page drag moves the strip 2 px; the idle
          // handler below recenters the strip to absorb the remainder.
          binding.weekList.scrollBy(dx / 5, 0);
        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
          case RecyclerView.SCROLL_STATE_DRAGGING:
            weekIsTouching[0] = false;
            dayIsTouching[0] = true;

            break;
          case RecyclerView.SCROLL_STATE_IDLE:
            if (dayIsTouching[0]) {
              dayIsTouching[0] = false;

              final float cX = recyclerView.getWidth() / 2.0f;
              final float cY = recyclerView.getHeight() / 2.0f;
              final View v = recyclerView.findChildViewUnder(cX, cY);
              if (v != null) {
                // Centers the avatar at the same adapter position as the settled page. If that
                // avatar is not currently laid out, photo is null and the strip stays where it is.
                final int pos = recyclerView.getChildAdapterPosition(v);
                final RecyclerView.ViewHolder photo =
                    binding.weekList.findViewHolderForAdapterPosition(pos);
                if (photo != null) {
                  final View photoView = photo.itemView;
                  final int offset = photoView.getLeft() + photoView.getWidth() / 2 -
                      binding.weekList.getWidth() / 2;
                  binding.weekList.smoothScrollBy(offset, 0);
                }
              }
            }

            break;
        }
      }
    });


    // blends background color and moon phase between the two visible days
    binding.dayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Picks the page covering the left edge; while a drag is underway its left is zero or
        // negative.
        final View v = recyclerView.findChildViewUnder(0.0f, 0.0f);
        if (v == null) {
          return;
        }

        final int pos = recyclerView.getChildAdapterPosition(v);
        // Integer.compare gives −1, 0 or 1, so a page shifted left (left −270) makes nextPos pos +
        // 1, the page entering from the right; at left 0 both models are the same page.
        final int nextPos = pos - Integer.compare(v.getLeft(), 0);

        // zip waits for both models; cached models emit at once through Observable.just.
        Observable.zip(loadModel(recyclerView, pos),
            loadModel(recyclerView, nextPos),
            (m1, m2) -> {
              // How far the left page has slid out, from 0 to 1; left −270 in a 1080 px list gives
              // 0.25, so the color is a quarter of the way from m1 to m2.
              final float fraction =
                  Math.abs(v.getLeft()) * 1.0f / recyclerView.getWidth();
              final int color =
                  ColorEvaluator.getInstance()
                      .evaluate(fraction, m1.getColor(), m2.getColor());

              binding.calendarBg.setColor(color);

              final float phase = m1.getMoon().getPhase();
              // Linear interpolation of the phase: phases 0.2 and 0.6 at fraction 0.25 give 0.3.
              final float moon =
                  phase + (m2.getMoon().getPhase() - phase)
                      * fraction;

              binding.moonView.setProgress(moon);

              View mv = binding.moonView;
              final int bottom = binding.calendarBg.getHeight();
              // With a 1080 px list and moon 0.5, p1 is 540, so the moon view shifts 270 px right
              // and rotates −15°.
              final float p1 = moon * recyclerView.getWidth();
              mv.setTranslationX(p1 / 2.0f);
              mv.setRotation(-30.0f * moon);

              // Same arc as the avatar strip with R = 1.5 × the background height, and a quarter
              // of the drop is applied: with a height of 400 and p1 of 540, f is 0.9, the drop is
              // about 338 px and the moon falls about 85 px.
              final float fraction2 = p1 * 1.0f / (bottom * 1.5f);
              final double rotate2 =
                  (1.0f -
                      Math.sqrt(1.0f - Math.pow(Math.min(Math.abs(fraction2), 1.0f), 2.0f))
                  ) * 1.5 * bottom;

              mv.setTranslationY((float) rotate2 / 4.0f);

              return color;
            }).subscribe(color -> { }, error -> { });

      }
    });


    // The day list starts at the middle position and the strip two positions before it, the same
    // offset the date picker uses.
    binding.weekList.scrollToPosition(Integer.MAX_VALUE / 2 - 2);
    binding.dayList.scrollToPosition(Integer.MAX_VALUE / 2);
  }

  /**
   * Returns the cached model at once, or a load from CalendarUtils that stores its result on
   * emission; two requests for the same unloaded index before either emits each start a load.
   */
  private Observable<CalendarModel> loadModel(View v, int index) {
    if (modelCache == null) {
      modelCache = new SparseArray<>();
    }
    final CalendarModel cached = modelCache.get(index);
    if (cached == null) {
      return CalendarUtils.loadCalendarModel(v, index)
          .doOnNext(model -> modelCache.put(index, model));
    } else {
      return Observable.just(cached);
    }

  }
}
