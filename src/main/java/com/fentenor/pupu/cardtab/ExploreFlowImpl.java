package com.fentenor.pupu.cardtab;

import d.b.b.f_2;
import d.b.b.v;

final class ExploreFlowImpl extends AbstractExploreFlow {

  ExploreFlowImpl(int type, int tabStyle, String title) {
    super(type, tabStyle, title);
  }

  /**
   * Converts a CardTabCard to and from an object with "type", "tab_style" and "title". Keys may
   * come in any order.
   */
  public static final class ExploreFlowTypeAdapter extends v<CardTabCard> {
    private final v<Integer> typeAdapter;
    private final v<Integer> tabStyleAdapter;
    private final v<String> titleAdapter;

    public ExploreFlowTypeAdapter(f_2 gson) {
      this.typeAdapter = gson.m(Integer.class);
      this.tabStyleAdapter = gson.m(Integer.class);
      this.titleAdapter = gson.m(String.class);
    }

    @Override
    public CardTabCard b(d.b.b.z.a_2 jsonReader) {
      // A top-level null returns null instead of a card.
      if (jsonReader.g0() == d.b.b.z.b_2.NULL) {
        jsonReader.c0();
        return null;
      }
      jsonReader.h();
      // Missing or null numeric fields default to 0. A missing or null title reaches the
      // constructor as null and throws NullPointerException.
      int type = 0;
      int tabStyle = 0;
      String title = null;
      while (jsonReader.D()) {
        String _name = jsonReader.a0();

        // Null values are diverted here, before the switch, so intValue() never sees them.
        if (jsonReader.g0() == d.b.b.z.b_2.NULL) {
          jsonReader.c0();
        } else {
          switch (_name) {
            case "type" : {
              type = this.typeAdapter.b(jsonReader).intValue();
              break;
            }
            case "tab_style" : {
              tabStyle = this.tabStyleAdapter.b(jsonReader).intValue();
              break;
            }
            case "title" : {
              title = this.titleAdapter.b(jsonReader);
              break;
            }
            // Any other name is not stored.
            default : {
              jsonReader.q0();
            }
          }
        }
      }
      jsonReader.r();
      return new ExploreFlowImpl(type, tabStyle, title);
    }

    @Override
    public void d(d.b.b.z.c_2 jsonWriter, CardTabCard object) {
      if (object == null) {
        jsonWriter.O();
        return;
      }
      // Reads only through getters, so any CardTabCard is written with these keys in this fixed
      // order.
      jsonWriter.k();
      jsonWriter.G("type");
      this.typeAdapter.d(jsonWriter, object.getType());
      jsonWriter.G("tab_style");
      this.tabStyleAdapter.d(jsonWriter, object.getTabStyle());
      jsonWriter.G("title");
      this.titleAdapter.d(jsonWriter, object.getTitle());
      jsonWriter.r();
    }

  }
}
