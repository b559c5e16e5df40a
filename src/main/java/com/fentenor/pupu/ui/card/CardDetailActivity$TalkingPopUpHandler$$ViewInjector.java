/*
 * Binds the talk dialog's views into a CardDetailActivity$TalkingPopUpHandler and wires its count
 * control. inject fills six fields by an optional look-up followed by a cast to each field's
 * declared type, so a view missing from the source leaves its field null instead of throwing. One
 * click target, identified by the same raw id that the handler's onCount annotation uses, is
 * debounced and forwarded to onCount. reset sets all six fields back to null; the handler calls it
 * through ButterKnife.reset when its dialog is cancelled, so views from a closed dialog are not
 * kept.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

/**
 * Lives in the handler's package so it can assign the handler's package-private fields and call
 * onCount directly.
 */
public class CardDetailActivity$TalkingPopUpHandler$$ViewInjector<T extends CardDetailActivity$TalkingPopUpHandler>
                                                        implements ButterKnife.Injector<T> {
                                                            /**
                                                             * Called from the activity's show listener just
                                                             * before bindTalkingView reads these fields, so the
                                                             * two calls must stay in that order.
                                                             */
                                                            @Override public void inject(
                                                                    ButterKnife.Finder finder,
                                                                    final T target, Object source) {
                                                                View view;
                                                                // castView casts the found view to the field's type;
                                                                // the quoted field name only describes the error if
                                                                // the view has the wrong type.
                                                                target.talkingAvatar = finder.castView(finder.findOptionalView(
                                                                        source,
                                                                        R.id.cd_talking_avatar,
                                                                        null),
                                                                        R.id.cd_talking_avatar,
                                                                        "field 'talkingAvatar'");
                                                                // The view with the star id goes into nearImage;
                                                                // field and id names differ, so search by id, not by
                                                                // name, when changing the layout.
                                                                target.nearImage = finder.castView(finder.findOptionalView(
                                                                        source,
                                                                        R.id.cd_talking_star,
                                                                        null),
                                                                        R.id.cd_talking_star,
                                                                        "field 'nearImage'");
                                                                target.talkingName = finder.castView(finder.findOptionalView(
                                                                        source,
                                                                        R.id.cd_talking_name,
                                                                        null),
                                                                        R.id.cd_talking_name,
                                                                        "field 'talkingName'");
                                                                // Likewise, the star-value view is bound to
                                                                // talkingHead, which the handler fills with the
                                                                // gender-dependent heading.
                                                                target.talkingHead = finder.castView(finder.findOptionalView(
                                                                        source,
                                                                        R.id.cd_talking_star_value,
                                                                        null),
                                                                        R.id.cd_talking_star_value,
                                                                        "field 'talkingHead'");
                                                                // The two EditTexts, a count and the message text,
                                                                // are both read by sendTalk.
                                                                target.talkingCount = finder.castView(finder.findOptionalView(
                                                                        source,
                                                                        R.id.cd_talking_count,
                                                                        null),
                                                                        R.id.cd_talking_count,
                                                                        "field 'talkingCount'");
                                                                target.talkingInput = finder.castView(finder.findOptionalView(
                                                                        source,
                                                                        R.id.cd_talking_input,
                                                                        null),
                                                                        R.id.cd_talking_input,
                                                                        "field 'talkingInput'");

                                                                // This raw numeric id matches @OnClick(2131427685)
                                                                // on onCount; keep the two in step if either
                                                                // changes.
                                                                view = finder.findOptionalView(source,
                                                                        2131427685, null);
                                                                if (view != null) {
                                                                    view.setOnClickListener(
                                                                            new DebouncingOnClickListener() {
                                                                                @Override
                                                                                public void doClick(
                                                                                        View p0) {
                                                                                    // target is final in the signature so this listener
                                                                                    // can capture it.
                                                                                    target.onCount();
                                                                                }
                                                                            });
                                                                }
                                                            }

                                                            /**
                                                             * Clears exactly the six fields that inject
                                                             * assigned; the click listener stays attached to its
                                                             * view.
                                                             */
                                                            @Override
                                                            public void reset(T target) {
                                                                target.talkingAvatar = null;
                                                                target.nearImage = null;
                                                                target.talkingName = null;
                                                                target.talkingHead = null;
                                                                target.talkingCount = null;
                                                                target.talkingInput = null;
                                                            }
                                                        }
