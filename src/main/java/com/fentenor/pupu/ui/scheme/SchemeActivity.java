/*
 * Routes an incoming uri to one SchemeHandler, picked by matching the uri's host against four
 * string resources. The chosen handler then either opens another screen or fills this screen's
 * container.
 */
package com.fentenor.pupu.ui.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SchemeActivity extends AmuletDetailScreen {
  public static Intent newIntent(Context context, String uri) {
    return
        new Intent(context, SchemeActivity.class).setData(Uri.parse(uri));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scheme);
    Uri uri = getIntent().getData();
    // A launch with no data throws here and crashes onCreate; an intent built by newIntent carries
    // the parsed uri.
    Objects.requireNonNull(uri);
    // Handlers are chosen by the host of the incoming uri.
    Map<String, Class<?extends SchemeHandler>> handlerMap =
        new HashMap<String, Class<?extends SchemeHandler>>(){{
          put(getResources().getString(R.string.wormhole),
              WormholeSchemeHandler.class);
          put(getResources().getString(R.string.wormhole_view),
              WormholeViewSchemeHandler.class);
          put(getResources().getString(R.string.passport),
              PurchaseSchemeHandler.class);
          put(getResources().getString(R.string.account),
              DeleteAccountSchemeHandler.class);
        }};
    Class<? extends SchemeHandler> handler = handlerMap.get(uri.getHost());
    // An unknown host leaves this screen open, showing only its empty layout.
    if (handler == null) {
      return;
    }
    try {
      // newInstance needs a public no-argument constructor. A failure there, or any exception that
      // handle throws synchronously, is printed and the screen is closed.
      SchemeHandler h = handler.newInstance();
      h.handle(this, findViewById(R.id.container), uri);
    } catch (Exception e) {
      e.printStackTrace();
      finish();
    }
  }
}
