/*
 * Plays the weather radio's sounds. onCreate binds the list and has a MediaSoundPlayer load the
 * sounds, which come back through onSoundsLoaded. A row click stops the player, remembers the row
 * in playingRow and plays the new sound. The player reports start and end through
 * onPlaybackStarted and onPlaybackFinished, which drive the remembered row's icon, and onPause
 * stops playback.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.SoundInfo;
import com.fentenor.pupu.adapter2.ViewBinders;
import com.fentenor.pupu.binder2.BinderAdapters;
import com.fentenor.pupu.databinding.RecyclerOnlyBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the radio's weather sounds from json/sound.json, each with what it means; a click plays
 * it and animates its row's icon until it ends.
 */
public class WeatherSoundListActivity extends AmuletDetailScreen implements SoundListView {

  private final List<SoundInfo> items = new ArrayList<>();
  private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  private SoundPlayer player;
  /**
   * The row that plays now: onCancel starts its icon's animation, onSave stops it.
   */
  private BroadcastCallback playingRow;

  public static Intent createIntent(Context context) {
    return new Intent(context, WeatherSoundListActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RecyclerOnlyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_list);
    ObjectUtil.requireNonNullValue(binding);
    setTitle(R.string.broadcast_title);
    player = new MediaSoundPlayer(new SoundListSourceImpl(), this);

    adapter = BinderAdapters.createAdapter(
        ViewBinders.forType(SoundInfo.class, new SoundItemBinder((row, sound) -> {
          // Stopping first keeps one sound at a time; playingRow is replaced before play so the
          // start and end callbacks reach the new row.
          player.stop();
          playingRow = row;
          player.play(this, sound);
        })),
        items);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(adapter);
    player.loadSounds();
  }

  @Override
  protected void onPause() {
    // Playback does not go on while the screen is paused.
    player.stop();
    super.onPause();
  }

  @Override
  public void onSoundsLoaded(List<SoundInfo> soundInfoList) {
    items.clear();
    items.addAll(soundInfoList);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onPlaybackFinished() {
    // playingRow is null until the first click, so callbacks before then do nothing.
    if (playingRow != null) {
      playingRow.onSave();
    }
  }

  @Override
  public void onPlaybackStarted() {
    if (playingRow != null) {
      playingRow.onCancel();
    }
  }
}
