package com.fentenor.pupu.cardtab;

import d.b.b.f_2;
import d.b.b.v;

final class ExhibitionFlowImpl extends AbstractExhibitionFlow {

  ExhibitionFlowImpl(int type, int tabStyle, String title) {
    super(type, tabStyle, title);
  }

  /**
   * Maps a ContentTabCard to an object with "type", "tab_style" and "title", accepting those keys
   * in any order.
   */
  public static final class ExhibitionFlowTypeAdapter extends v<ContentTabCard> {

    private final v<Integer> typeAdapter;
    private final v<Integer> tabStyleAdapter;
    private final v<String> titleAdapter;

    public ExhibitionFlowTypeAdapter(f_2 gson) {
      typeAdapter = gson.m(Integer.class);
      tabStyleAdapter = gson.m(Integer.class);
      titleAdapter = gson.m(String.class);
    }

    @Override
    public ContentTabCard b(d.b.b.z.a_2 jsonReader) {
      // A top-level null gives back null instead of a card.
      if (jsonReader.g0() == d.b.b.z.b_2.NULL) {
        jsonReader.c0();
        return null;
      }
      jsonReader.h();
      // Absent or null numbers stay 0. An absent or null title reaches the constructor as null and
      // throws NullPointerException.
      int type = 0;
      int tabStyle = 0;
      String title = null;
      while (jsonReader.D()) {
        String _name = jsonReader.a0();

        // This check keeps null values away from intValue(), so the defaults stand.
        if (jsonReader.g0() == d.b.b.z.b_2.NULL) {
          jsonReader.c0();
        } else {
          switch (_name) {
            case "type":
              type = typeAdapter.b(jsonReader).intValue();
              break;
            case "tab_style":
              tabStyle = tabStyleAdapter.b(jsonReader).intValue();
              break;
            case "title":
              title = titleAdapter.b(jsonReader);
              break;
            // Unrecognized names are not stored.
            default:
              jsonReader.q0();
          }
        }
      }
      jsonReader.r();
      return new ExhibitionFlowImpl(type, tabStyle, title);
    }

    @Override
    public void d(d.b.b.z.c_2 jsonWriter, ContentTabCard object) {
      if (object == null) {
        jsonWriter.O();
        return;
      }
      // Uses only getters, so any ContentTabCard is written with these three keys.
      jsonWriter.k();
      jsonWriter.G("type");
      typeAdapter.d(jsonWriter, object.getType());
      jsonWriter.G("tab_style");
      tabStyleAdapter.d(jsonWriter, object.getTabStyle());
      jsonWriter.G("title");
      titleAdapter.d(jsonWriter, object.getTitle());
      jsonWriter.r();
    }
  }
}
