package com.fentenor.pupu.cardtab;

import d.b.b.f_2;
import d.b.b.v;

final class EventFlowImpl extends AbstractEventFlow {

  EventFlowImpl(int type, int tabStyle, String title) {
    super(type, tabStyle, title);
  }

  /**
   * Reads and writes a card as an object with "type", "tab_style" and "title". Field order in the
   * input does not matter.
   */
  public static final class EventFlowTypeAdapter extends v<TabCard> {
    private final v<Integer> typeAdapter;
    private final v<Integer> tabStyleAdapter;
    private final v<String> titleAdapter;

    public EventFlowTypeAdapter(f_2 gson) {
      this.typeAdapter = gson.m(Integer.class);
      this.tabStyleAdapter = gson.m(Integer.class);
      this.titleAdapter = gson.m(String.class);
    }

    @Override
    public TabCard b(d.b.b.z.a_2 jsonReader) {
      // A top-level null yields null instead of a card.
      if (jsonReader.g0() == d.b.b.z.b_2.NULL) {
        jsonReader.c0();
        return null;
      }
      jsonReader.h();
      // A missing or null "type" or "tab_style" leaves 0. A missing or null "title" makes the
      // constructor throw NullPointerException.
      int type = 0;
      int tabStyle = 0;
      String title = null;
      while (jsonReader.D()) {
        String _name = jsonReader.a0();

        // Null values are handled before the switch, so they never reach intValue() and the field
        // keeps its default.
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

            // Names other than the three are not stored.
            default : {
              jsonReader.q0();
            }
          }
        }
      }
      jsonReader.r();
      return new EventFlowImpl(type, tabStyle, title);
    }

    @Override
    public void d(d.b.b.z.c_2 jsonWriter, TabCard object) {
      if (object == null) {
        jsonWriter.O();
        return;
      }
      // Reads values through getters, so any TabCard is written with these keys in this order.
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
