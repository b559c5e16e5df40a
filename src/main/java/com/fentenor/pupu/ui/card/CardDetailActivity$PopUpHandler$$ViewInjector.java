/*
 * Wires the share pop-up's seven tappable views to the matching methods of a
 * CardDetailActivity$PopUpHandler. inject looks each id up as optional, so a layout that lacks one
 * of them leaves that action unbound instead of failing. Each view that is found gets a debouncing
 * click listener whose doClick calls one handler method with no arguments; the tapped view itself
 * is ignored. reset does nothing because this binding stores no views on the handler, so there is
 * nothing to clear when it is released.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

/**
 * Generic over the handler type so a subclass of the handler can use the same binding; T is used
 * here only through the handler methods called below.
 */
public class CardDetailActivity$PopUpHandler$$ViewInjector<T extends CardDetailActivity$PopUpHandler>
                                                       implements ButterKnife.Injector<T> {
                                                           /**
                                                            * Receives the finder that knows how to search the
                                                            * source (an Activity, View or Dialog) and the
                                                            * handler that gets the clicks. The seven look-ups
                                                            * run in a fixed order but are independent: a
                                                            * missing view affects only its own action.
                                                            */
                                                           @Override public void inject(
                                                                   ButterKnife.Finder finder,
                                                                   final T handler, Object source) {

                                                               // One local reused for every look-up; each block
                                                               // overwrites it before testing it, so a null from
                                                               // one id does not carry into the next block.
                                                               View view;
                                                               // Optional look-up: returns null rather than
                                                               // throwing when the id is not in the source.
                                                               view = finder.findOptionalView(source,
                                                                       R.id.wechat_share_layout,
                                                                       null);
                                                               // This null check is what makes the binding
                                                               // optional; without it, a layout missing this view
                                                               // would crash on setOnClickListener.
                                                               if (view != null) {
                                                                   // The debouncing listener drops a second tap that
                                                                   // lands before clicks are re-enabled, so one quick
                                                                   // double tap does not start two shares.
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   // handler is declared final in the signature so this
                                                                                   // anonymous listener can capture it.
                                                                                   handler.onWechatSession();
                                                                               }
                                                                           });
                                                               }

                                                               // Same pattern for the next option; only the id and
                                                               // the target method differ.
                                                               view = finder.findOptionalView(source,
                                                                       R.id.wechat_moment_share_layout,
                                                                       null);
                                                               if (view != null) {
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   // Routes to the timeline variant, which differs from
                                                                                   // the session handler mainly in the scene number it
                                                                                   // sets.
                                                                                   handler.onWechatTimeline();
                                                                               }
                                                                           });
                                                               }

                                                               // The bookmark layout id maps to onWechatFavorite;
                                                               // the id and method names differ, so keep both in
                                                               // step when renaming.
                                                               view = finder.findOptionalView(source,
                                                                       R.id.wechat_bookmark_share_layout,
                                                                       null);
                                                               if (view != null) {
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   handler.onWechatFavorite();
                                                                               }
                                                                           });
                                                               }

                                                               // The Weibo, QZone and QQ blocks follow the same
                                                               // optional, debounced pattern.
                                                               view = finder.findOptionalView(source,
                                                                       R.id.weibo_share, null);
                                                               if (view != null) {
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   handler.onWeibo();
                                                                               }
                                                                           });
                                                               }

                                                               view = finder.findOptionalView(source,
                                                                       R.id.qzone_share, null);
                                                               if (view != null) {
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   handler.onQZone();
                                                                               }
                                                                           });
                                                               }

                                                               view = finder.findOptionalView(source,
                                                                       R.id.qq_share, null);
                                                               if (view != null) {
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   handler.onQQ();
                                                                               }
                                                                           });
                                                               }

                                                               // The cancel option only closes the pop-up; it
                                                               // starts no share.
                                                               view = finder.findOptionalView(source,
                                                                       R.id.cancel, null);
                                                               if (view != null) {
                                                                   view.setOnClickListener(
                                                                           new DebouncingOnClickListener() {
                                                                               @Override
                                                                               public void doClick(
                                                                                       View p0) {
                                                                                   handler.onCancel();
                                                                               }
                                                                           });
                                                               }
                                                           }

                                                           /**
                                                            * Nothing to undo: inject assigns no fields on the
                                                            * target, it only attaches listeners to the found
                                                            * views.
                                                            */
                                                           @Override
                                                           public void reset(T target) {}
                                                       }
