/*
 * Hosts the card detail pager and keeps currentCard in step with it. A single listener registered
 * on the pager fans each callback out to listeners added with addPageChangeListener, remembers the
 * selected page, and, once scrolling comes to rest, makes that card current and requests its
 * details the first time each id settles. Page jumps asked for during a scroll are queued and
 * replayed at rest. EventBus handlers open related screens by event data and drive the shared
 * audio player for sound cards.
 */
package com.fentenor.pupu.ui.card.viewer;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.AudioPlayer;
import com.fentenor.pupu.AudioPlayerFactory;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter.event.LongValueHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.detail.DetailInfo;
import com.fentenor.pupu.data.pkg.PackageHolder;
import com.fentenor.pupu.data.primitive.BooleanValue;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.model.card.custom.StatusCard;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.re.cardList.event.EventCardListActivity;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.card.detail.CardDetailPagerFragment;
import com.fentenor.pupu.ui.card.detail.CardDetailView;
import com.fentenor.pupu.ui.card.detail.RecruitDossierCardDetailActivity;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitCardActivity;
import com.fentenor.pupu.ui.card.small.RecruitListActivity;
import com.fentenor.pupu.ui.pack.SalonPgActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.view.CardActionBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卡面查看基类Activity
 */
public abstract class CardViewerActivity extends BaseActivity {
  /**
   * Ids already requested; an id stays until removeLoadedCard drops it, so settling on the same
   * card again sends no new request.
   */
  private Set<Long> loadedCardIds = new HashSet<>();
  protected BaseCard currentCard;
  protected CardDetailView detailPager;
  /**
   * Sent with card binding requests and with moves made by the subclass.
   */
  protected long sourceId;

  /**
   * Positions passed to selectPage during a scroll, applied in order when the pager next goes
   * idle.
   */
  protected LinkedList<Integer> pendingPages = new LinkedList<>();
  /**
   * True at rest; it starts true so selectPage before any scroll jumps at once.
   */
  private boolean pageSettled = true;

  private AudioPlayer soundPlayer = AudioPlayerFactory.create(this, getLifecycle());

  private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();

  /**
   * Listeners run in the order added, each time the pager's own listener receives a callback.
   */
  protected final void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
    pageListeners.add(listener);
  }

  private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
    // Starts at 0, so going idle before any selection treats the first card as current.
    private int selectedPosition;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      for (ViewPager.OnPageChangeListener listener : pageListeners) {
        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      for (ViewPager.OnPageChangeListener listener : pageListeners) {
        listener.onPageScrollStateChanged(state);
      }
      if (state == ViewPager.SCROLL_STATE_IDLE) {
        pageSettled = true;

        List<BaseCard> cards = detailPager.getCardList();
        // Skips a selection left past the end, e.g. position 4 after the list shrank to 4 cards.
        if (selectedPosition >= 0 && selectedPosition < cards.size()) {
          currentCard = cards.get(selectedPosition);
          setCurrentCard(currentCard);
          // StatusCards are never requested; a loading one hands its divideId to onStatusChanged,
          // which does nothing here.
          if (currentCard instanceof StatusCard) {
            if (((StatusCard) currentCard).isLoading()) {
              long divideId = ((StatusCard) currentCard).getDivideId();
              onStatusChanged(divideId);
            }
          } else if (!loadedCardIds.contains(currentCard.getSid())) {
            loadedCardIds.add(currentCard.getSid());
            requestCard(currentCard);
          }
        }

        // Replayed only after currentCard is updated, and the queue is emptied after all entries
        // are applied.
        for (Integer page : pendingPages) {
          detailPager.setCurrentPosition(page);
        }
        pendingPages.clear();
      } else {
        pageSettled = false;
      }

    }

    @Override
    public void onPageSelected(int position) {
      selectedPosition = position;
      for (ViewPager.OnPageChangeListener listener : pageListeners) {
        listener.onPageSelected(position);
      }
    }
  };

  protected void onStatusChanged(long divideId) {
  }

  protected int getLayoutId() {
    return 0;
  }

  protected CardDetailPagerFragment findDetailPagerFragment() {
    return (CardDetailPagerFragment) getSupportFragmentManager().findFragmentById(R.id.cardDetailPagerFragment);
  }

  /**
   * Example: selectPage(3) during a swipe queues 3, which is applied when the scroll state next
   * reaches idle.
   */
  protected void selectPage(int position) {
    if (pageSettled) {
      detailPager.setCurrentPosition(position);
    } else {
      pendingPages.add(position);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getLayoutId returns 0 here, so a subclass must supply a layout holding the fragment with id
    // cardDetailPagerFragment, since detailPager is used right after.
    setContentView(getLayoutId());

    detailPager = findDetailPagerFragment();
    // Scrolling out past the pager ends the activity.
    detailPager.setScrollExitListener(this::finish);
    detailPager.addPageChangeListener(pageListener);

    // Any page scroll stops sound playback.
    addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        soundPlayer.stop();
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(DetailInfo event) {
    if (!isShowing()) return;
    // Level 20 takes precedence over type; otherwise the type picks the screen, and any unlisted
    // type opens the common card list for the event's duration value.
    if (event.getLevel() == 20) {
      startActivity(SalonPgActivity.createIntent(this, event.getDuration()));
    } else {
      switch (event.getType()) {
        case 30:
          startActivityForResult(
              RecruitDossierCardDetailActivity.createIntentForPackage(this, event.getDuration(), event.getSize()),
              10001);
          break;
        case 31:
          startActivity(RecruitListActivity.createIntent(this,
              RecruitListActivity.IntentParams.of(event.getSize())));
          break;
        case 20:
        case 21:
        case 22:
          startActivity(PassportActivity.intentForCard(this, event.getTimestamp(), 0L, event.getTitle()));
          break;
        default:
          startActivity(CommonCardListActivity.createIntent(this, CommonCardListActivity.IntentParams
              .create(event.getDuration(), false)));
      }
    }
  }

  protected void removeLoadedCard(Long cardId) {
    loadedCardIds.remove(cardId);
  }

  /**
   * requestCard passes the card's category as the type; types 30 and 31 go to draft queues, and
   * the rest bind the card with sourceId.
   */
  protected void requestCardByType(long cardId, int type) {
    switch (type) {
      // these card types need no detail request
      case 20:
      case 21:
      case 22:
        return;
      case 31:
        ServiceFacade.getInstance().enqueueDraftDelete(cardId);
        break;
      case 30:
        ServiceFacade.getInstance().enqueueDraftLoad(cardId);
        break;
      default:
        ServiceFacade.getInstance().enqueueCardBinding(cardId, sourceId);
        break;
    }
  }

  protected void requestCard(BaseCard card) {
    requestCardByType(card.getSid(), card.getCardCat());
  }

  /**
   * Subclasses extend this to update their views; the idle handler calls it right after assigning
   * currentCard.
   */
  protected void setCurrentCard(BaseCard card) {
    currentCard = card;
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PackageHolder event) {
    if (!isShowing()) return;
    startActivity(EventCardListActivity.createIntent(this,
        EventCardListActivity.IntentParams.of(event.getPkg().sid)));
  }

  /**
   * No isShowing guard here; a true value fetches comments only while the current card has no star
   * logs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(BooleanValue event) {
    if (event.getValue()) {
      if (currentCard.getStarsLogItemList() == null
          || currentCard.getStarsLogItemList().size() == 0) {
        ServiceFacade.getInstance().enqueueCommentFetch(currentCard.getSid());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.EditCard event) {
    if (!isShowing()) return;
    BaseCard card = currentCard;
    // Recruit cards open their own editor with the card object, others open the editor by id; both
    // use request code 10001.
    Intent editIntent = card instanceof RecruitCard
        ? EditorRecruitCardActivity.createEditIntent(this, card)
        : CardEditActivity
            .createIntentWithCardId(this, card.getSid());
    startActivityForResult(editIntent, 10001);
  }

  /**
   * A value equal to ServiceHolder.getTimestamp() selects the current card's owner id and other
   * values are user ids; nothing is sent when the card has no owner.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(LongValueHolder event) {
    if (currentCard.getOwner() == null) {
      return;
    }
    long userId = event.value == ServiceHolder.getTimestamp() ?
        currentCard.getOwner().getId() :
        event.value;
    ServiceFacade.getInstance().enqueueMessageDelete(userId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(SoundCard.PlayEvent event) {
    if (!isShowing()) return;
    soundPlayer.play(event.getView(), event.getSoundUrl(), event.getProgressListener(), event.getCompletionListener());
  }

  /**
   * Unlike the other sound events, pause has no isShowing guard, so it pauses this instance's
   * player even while the screen is not showing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(SoundCard.PauseEvent event) {
    soundPlayer.pause();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(SoundCard.BackEvent event) {
    if (!isShowing()) return;
    soundPlayer.rewind();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(SoundCard.SeekEvent event) {
    if (!isShowing()) return;
    soundPlayer.seekForward();
  }

}
