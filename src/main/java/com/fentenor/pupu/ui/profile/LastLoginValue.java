/*
 * Gives SigninStatusData a concrete subclass and a Gson TypeAdapter that reads and writes
 * LoginInfo as a JSON object with snake_case keys for the three times, the hold text and the
 * brief. Reading accepts keys in any order, skips unknown ones and leaves missing or null fields
 * at their defaults. Writing a non-null value emits all five keys in a fixed order.
 */
package com.fentenor.pupu.ui.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class LastLoginValue extends SigninStatusData {
	LastLoginValue(long lastSigninTime, long currentSigninTime, String holdText, long nextSigninTime, String brief) {
		super(lastSigninTime, currentSigninTime, holdText, nextSigninTime, brief);
	}

	public static final class LastLoginTypeAdapter extends TypeAdapter<LastLoginActivity.LoginInfo> {
		private final TypeAdapter<Long> lastSigninTimeAdapter;
		private final TypeAdapter<Long> currentSigninTimeAdapter;
		private final TypeAdapter<String> holdTextAdapter;
		private final TypeAdapter<Long> nextSigninTimeAdapter;
		private final TypeAdapter<String> briefAdapter;

		public LastLoginTypeAdapter(Gson gson) {
			this.lastSigninTimeAdapter = gson.getAdapter(Long.class);
			this.currentSigninTimeAdapter = gson.getAdapter(Long.class);
			this.holdTextAdapter = gson.getAdapter(String.class);
			this.nextSigninTimeAdapter = gson.getAdapter(Long.class);
			this.briefAdapter = gson.getAdapter(String.class);
		}

		@Override
		public LastLoginActivity.LoginInfo read(JsonReader in) throws IOException {
			// A JSON null for the whole value yields a null LoginInfo rather than an object.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			in.beginObject();
			// Times start at 0 and texts at null, and a key that is missing or null leaves them
			// there.
			long lastSigninTime = 0,
					currentSigninTime = 0,
					nextSigninTime = 0;
			String holdText = null, brief = null;
			while(true) {
				if (!in.hasNext()) {
					in.endObject();
					return new LastLoginValue(lastSigninTime, currentSigninTime, holdText, nextSigninTime, brief);
				}
				String new_name = in.nextName();
				// A null value is consumed here, before the switch, so even an unknown key with a
				// null value never reaches skipValue.
				if (in.peek() == JsonToken.NULL) {
					in.nextNull();
					continue;
				}
				int n = -1;
				// The name is mapped to an index first, then the second switch reads with the
				// matching adapter. For {"brief":"x","extra":[1,2],"last_signin_time":5} this
				// gives brief "x" and lastSigninTime 5, and the array is skipped.
				switch (new_name) {
					case "last_signin_time":
						n = 0;
						break;
					case "current_signin_time":
						n = 1;
						break;
					case "hold_text":
						n = 2;
						break;
					case "next_signin_time":
						n = 3;
						break;
					case "brief":
						n = 4;
						break;
				}
				switch (n) {
					case 0:
						// The adapter's Long is unboxed into the long local; nulls were already
						// consumed above.
						lastSigninTime = lastSigninTimeAdapter.read(in);
						break;
					case 1:
						currentSigninTime = currentSigninTimeAdapter.read(in);
						break;
					case 2:
						holdText = holdTextAdapter.read(in);
						break;
					case 3:
						nextSigninTime = nextSigninTimeAdapter.read(in);
						break;
					case 4:
						brief = briefAdapter.read(in);
						break;
					default:
						in.skipValue();
						break;
				}
			}
		}

		@Override
		public void write(JsonWriter out, LastLoginActivity.LoginInfo value) throws IOException {
			if (value == null) {
				out.nullValue();
			} else {
				out.beginObject();
				out.name("last_signin_time");
				lastSigninTimeAdapter.write(out, value.getLastSigninTime());
				out.name("current_signin_time");
				currentSigninTimeAdapter.write(out, value.getCurrentSigninTime());
				out.name("hold_text");
				holdTextAdapter.write(out, value.getHoldText());
				out.name("next_signin_time");
				nextSigninTimeAdapter.write(out, value.getNextSigninTime());
				out.name("brief");
				briefAdapter.write(out, value.getBrief());
				out.endObject();
			}
		}
	}
}
