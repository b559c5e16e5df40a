/*
 * Lets a package card be dragged along the pager to reorder it. Each event first goes to the
 * swipe-to-close listener and the gesture detector. A press records the page; holding still past
 * the timeout, or a long press, lifts the card into the overlay through startDrag. Moves then drag
 * it and flip neighbours through checkPageFlip, and release runs settleDrag. The nested animation
 * handlers reorder the fragment's package list and share the animating, pendingMove and idle flags
 * with this class.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class PUPackageListFragment$5
    implements android.view.View.OnTouchListener
{

    float pressRawX;
    float pressRawY;
    float flipDistance;
    View draggedView;
    ViewGroup draggedParent;
    private GestureDetector gestureDetector;
    /**
     * Set on release to the card's original left and top minus its current ones: the translation
     * that carries it back to where it was lifted.
     */
    private float grabOffsetX;
    private float grabOffsetY;
    /**
     * Card width at drag start; a finger further right than this flips to the next page.
     */
    private float itemWidth;
    /**
     * Twice the card's left edge at drag start; a finger left of it flips to the previous page.
     */
    private float leftThreshold;
    private float lastRawY;
    private float lastRawX;
    private long pressTime;
    private int longPressTimeout;
    /**
     * In dp; multiplied by the fragment's density to get pixels.
     */
    private final int moveSlop;
    boolean dragging;
    /**
     * Flips are at least one second apart, and settleDrag delays the drop until the last slide has
     * ended.
     */
    private long lastFlipTime;
    /**
     * Page under the finger at press time; compared with the dragged position on drop to tell
     * whether the card moved.
     */
    int pressedPosition;
    private int animDuration;
    /**
     * True while the drop animation runs; slide handlers then set pendingMove instead of
     * rebuilding the pager.
     */
    boolean animating;
    boolean pendingMove;
    /**
     * False from press until release; the long press and settleDrag both check it.
     */
    boolean idle;
    private float dragStartY;
    private float dragStartX;

    final PUPackageListFragment fragment;

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // The swipe-to-close check sees every event, including those during a drag.
        fragment.touchListener.onTouch(view, motionevent);
        gestureDetector.onTouchEvent(motionevent);
        switch(motionevent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            idle = false;
            dragging = false;
            // Every press starts with the current page as the dragged position; a release without
            // a drag resets it to -1.
            pressedPosition = fragment.draggedPosition = fragment.mPackagePager.getCurrentItem();
            lastRawY = motionevent.getRawY();
            lastRawX = motionevent.getRawX();
            dragStartX = lastRawX;
            dragStartY = lastRawY;
            pressTime = System.currentTimeMillis();
            pressRawY = motionevent.getRawY();
            pressRawX = motionevent.getRawX();
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            idle = true;
            if(dragging) {
                // Example: a card lifted at left 100 and released at 340 gives -240, which
                // settleDrag animates back to.
                grabOffsetX = dragStartX - draggedView.getLeft();
                grabOffsetY = dragStartY - draggedView.getTop();
                settleDrag();
            } else {
                fragment.draggedPosition = -1;
            }
            dragging = false;
            break;
            
        case MotionEvent.ACTION_MOVE:
            if(dragging) {
                // Deltas are taken from the previous event and applied by re-laying out the card,
                // so it follows the finger step by step.
                int dy = (int)(motionevent.getRawY() - lastRawY);
                int dx = (int)(motionevent.getRawX() - lastRawX);
                lastRawY = motionevent.getRawY();
                lastRawX = motionevent.getRawX();
                checkPageFlip((int)lastRawX);
                if(draggedView != null && (dy != 0 || dx != 0)) {
                    draggedView.layout(dx + draggedView.getLeft(), dy + draggedView.getTop(), dx + draggedView.getRight(), dy + draggedView.getBottom());
                }
                // During a drag, moves are consumed here and never reach the pager, so it does not
                // scroll under the card.
                return true;
            }
            
            // Start test: more than longPressTimeout ms since the press while staying within
            // moveSlop dp of the press point on both axes; at density 3 that is under 30 px each
            // way.
            long now = System.currentTimeMillis();
            int diffX = Math.abs((int)(dragStartX - motionevent.getRawX()));
            int diffY = Math.abs((int)(dragStartY - motionevent.getRawY()));
            
            // Holding still long enough starts dragging the card
            if(now - pressTime > longPressTimeout && fragment.density * moveSlop > diffX && fragment.density * moveSlop > diffY) {
                draggedView = fragment.coverViews.get(fragment.draggedPosition);
                if(draggedView != null) {
                    startDrag(draggedView);
                }
            }
            break;

        default:
            break;
        }
        // With no pager the event is left unconsumed.
        return fragment.mPackagePager == null ? false : fragment.mPackagePager.onTouchEvent(motionevent);
    }
    
    // Flips the neighbouring cards when the dragged card reaches a screen edge
    private void checkPageFlip(int x) {
        long now = System.currentTimeMillis();

        // Right flip needs x past the card width, a second since the last flip, and a package page
        // to the right; e.g. with 5 pages, count minus 2 is 3, so only pages 1 and 2 flip.
        if(x > itemWidth && now - lastFlipTime > 1000L) {
            if(fragment.draggedPosition < fragment.pagerAdapter.getCount() - 2) {
                lastFlipTime = now;
                // The card before slides off to the left, and the one after next as well if it
                // exists; the next card slides in, and its end handler moves the package right.
                slideOutToLeft(fragment.coverViews.get(fragment.draggedPosition - 1));
                if(fragment.draggedPosition < fragment.pagerAdapter.getCount() - 3) {
                    slideOutToLeft(fragment.coverViews.get(fragment.draggedPosition + 2));
                }

                slideInFromRight(fragment.coverViews.get(fragment.draggedPosition + 1));
            }

        } else if(x < leftThreshold && now - lastFlipTime > 1000L && fragment.draggedPosition > 1) {
            lastFlipTime = now;
            if(fragment.draggedPosition < fragment.pagerAdapter.getCount() - 1) {
                slideOutToRight(fragment.coverViews.get(fragment.draggedPosition + 1));
            }

            if(fragment.draggedPosition > 1) {
                slideOutToRight(fragment.coverViews.get(fragment.draggedPosition - 2));
            }

            // Its end handler moves the dragged package one place left.
            slideInFromLeft(fragment.coverViews.get(fragment.draggedPosition - 1));
        }
    }

    /**
     * Each slide animates the view's x to a target built from one resource dimension, the view
     * width and density; only the two slide-in animations carry the handlers that reorder the
     * list.
     */
    private void slideInFromRight(View view) {
        if(view != null) {
            float f = fragment.getResources().getDimension(2131034148);
            ObjectAnimator objectanimator = ObjectAnimator.ofFloat(view, "x", new float[] {
                    f / 5F + -(view.getWidth() - f) * 2.0F + fragment.density * 2.0F
            });
            objectanimator.addListener(new PUPackageListFragment$5$2(this));
            // Slides last animDuration, 600 ms, which settleDrag also waits out.
            objectanimator.setDuration(animDuration).start();
        }
    }

    private void slideOutToLeft(View view) {
        if(view != null) {
            float f = fragment.getResources().getDimension(2131034148);
            ObjectAnimator.ofFloat(view, "x", new float[] {
                    f * 2.0F + -view.getWidth() + -fragment.density * 3F
            }).setDuration(animDuration).start();
        }
    }

    private void slideInFromLeft(View view) {
        if(view != null) {
            float f = fragment.getResources().getDimension(2131034148);
            ObjectAnimator objectanimator = ObjectAnimator.ofFloat(view, "x", new float[] {
                    f / 2.0F + view.getWidth() * 2
            });
            objectanimator.addListener(new PUPackageListFragment$5$3(this));
            objectanimator.setDuration(animDuration).start();
        }
    }

    private void slideOutToRight(View view) {
        if(view != null) {
            float f = fragment.getResources().getDimension(2131034148);
            ObjectAnimator.ofFloat(view, "x", new float[] {
                    f + view.getWidth()
            }).setDuration(animDuration).start();
        }
    }

    /**
     * Both callers pass the draggedView field, which is the view the body reads; the dragging flag
     * stops a second start.
     */
    final void startDrag(View view) {
        if(view == null || dragging) {
            return;
        }
        dragging = true;
        // Example: a card at left 60 and right 1020 gives itemWidth 960 and leftThreshold 120.
        leftThreshold = draggedView.getLeft();
        itemWidth = draggedView.getRight() - leftThreshold;
        leftThreshold *= 2;
        // Lift the card out of its page into the overlay
        draggedParent = (ViewGroup)draggedView.getParent();
        draggedParent.removeView(draggedView);
        // The overlay holds only the lifted card.
        fragment.overlayLayout.removeAllViews();
        fragment.overlayLayout.addView(draggedView);
        // Original layout corner, read before any move; release uses it to work out the way back.
        dragStartX = draggedView.getLeft();
        dragStartY = draggedView.getTop();
        PUPackageListFragment.fadeOutView(fragment, fragment.infoViews.get(fragment.mPackagePager.getCurrentItem()));
        View dv = fragment.descriptionViews.get(fragment.mPackagePager.getCurrentItem());
        if (dv != null) {
            dv.setVisibility(View.GONE);
        }
        // Tilts the lifted card 8 degrees; settleDrag turns it back to 0.
        ObjectAnimator.ofFloat(view, "rotation", new float[] {
                -8F
        }).setDuration(150L).start();
    }

    private void settleDrag() {
        // Only runs after release, when idle is true.
        if(idle) {
            animating = true;
            // Overshoot by 12 percent, then return; e.g. an offset of -240 animates to -268.8 and
            // then back to -240.
            float f = grabOffsetX * 0.12F;
            float f1 = grabOffsetY * 0.12F;
            grabOffsetX = grabOffsetX + f;
            grabOffsetY = grabOffsetY + f1;
            ObjectAnimator objectanimator = ObjectAnimator.ofFloat(draggedView, "translationX", new float[] {
                    grabOffsetX
            });
            ObjectAnimator objectanimator1 = ObjectAnimator.ofFloat(draggedView, "translationY", new float[] {
                    grabOffsetY
            });
            ObjectAnimator objectanimator2 = ObjectAnimator.ofFloat(draggedView, "translationX", new float[] {
                    grabOffsetX - f
            });
            ObjectAnimator objectanimator3 = ObjectAnimator.ofFloat(draggedView, "translationY", new float[] {
                    grabOffsetY - f1
            });
            AnimatorSet animatorset = new AnimatorSet();
            animatorset.setDuration(200L / 2L);
            animatorset.play(objectanimator2).with(objectanimator3);
            ObjectAnimator objectanimator4 = ObjectAnimator.ofFloat(draggedView, "rotation", new float[] {
                    0.0F
            });
            objectanimator4.setDuration(200L / 2L);
            AnimatorSet animatorset1 = new AnimatorSet();
            animatorset1.setDuration(200L);
            // Translation to the overshoot and rotation back to 0 share the 200 ms set, then the
            // 100 ms return runs; the end handler finishes the drop.
            animatorset1.play(objectanimator).with(objectanimator1).with(objectanimator4).before(animatorset);
            animatorset1.addListener(new PUPackageListFragment$5$4(this));
            // A neighbour slide still running ends first, so its reorder is kept and saved.
            animatorset1.setStartDelay(Math.max(0L, lastFlipTime + animDuration - System.currentTimeMillis()));
            animatorset1.start();
        }
    }

    /**
     * Defaults: 600 ms slides, a 1000 ms hold to start a drag, a 10 dp slop, and no card pressed
     * (-1).
     */
    PUPackageListFragment$5(PUPackageListFragment pupackagelistfragment)
    {
        fragment = pupackagelistfragment;
        pressRawX = 0.0F;
        pressRawY = 0.0F;
        flipDistance = 200F;
        lastRawY = 0.0F;
        lastRawX = 0.0F;
        pressTime = 0L;
        moveSlop = 10;
        dragging = false;
        lastFlipTime = 0L;
        pressedPosition = -1;
        animDuration = 600;
        longPressTimeout = 1000;
        animating = false;
        pendingMove = false;
        idle = true;
        gestureDetector = new GestureDetector(fragment.getActivity(), new PUPackageListFragment$5$1(this));
    }

}
