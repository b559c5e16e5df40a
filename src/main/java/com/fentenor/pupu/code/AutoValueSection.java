/*
 * Maps Section values to and from JSON objects whose keys all start with section_: id, title,
 * preface, theme_color, cover_url and photo_url. SectionTypeAdapter reads the id through Gson's
 * Long adapter and the rest as strings, then builds an AutoValueSection. write emits the six keys
 * in the same order. The getters drop the section_ prefix, so each key maps to a shorter Java
 * name. AutoValueSection only forwards its arguments to SalonSection.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueSection extends SalonSection {

  AutoValueSection(long sectionId, String title, String preface, String themeColor, String coverUrl,
                   String photoUrl) {
    super(sectionId, title, preface, themeColor, coverUrl, photoUrl);
  }

  public static final class SectionTypeAdapter extends TypeAdapter<Section> {
    private final TypeAdapter<Long> sectionIdAdapter;

    private final TypeAdapter<String> sectionTitleAdapter;

    private final TypeAdapter<String> sectionPrefaceAdapter;

    private final TypeAdapter<String> sectionThemeColorAdapter;

    private final TypeAdapter<String> sectionCoverUrlAdapter;

    private final TypeAdapter<String> sectionPhotoUrlAdapter;

    public SectionTypeAdapter(Gson gson) {
      // The id uses Long rather than Integer, so an id beyond the int range, such as 3000000000,
      // is read without overflow.
      this.sectionIdAdapter = gson.getAdapter(Long.class);
      this.sectionTitleAdapter = gson.getAdapter(String.class);
      this.sectionPrefaceAdapter = gson.getAdapter(String.class);
      this.sectionThemeColorAdapter = gson.getAdapter(String.class);
      this.sectionCoverUrlAdapter = gson.getAdapter(String.class);
      this.sectionPhotoUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Section read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // If section_id is missing or null, sectionId stays 0L. The strings default to null.
      long sectionId = 0L;
      String title = null;
      String preface = null;
      String themeColor = null;
      String coverUrl = null;
      String photoUrl = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are consumed before the switch. This matters for section_id, because
        // unboxing a null Long into the primitive would throw.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Each case strips the prefix. For example, section_theme_color lands in themeColor.
        switch (_name) {
          case "section_id": {
            sectionId = this.sectionIdAdapter.read(in);
            continue;
          }
          case "section_title": {
            title = this.sectionTitleAdapter.read(in);
            continue;
          }
          case "section_preface": {
            preface = this.sectionPrefaceAdapter.read(in);
            continue;
          }
          case "section_theme_color": {
            themeColor = this.sectionThemeColorAdapter.read(in);
            continue;
          }
          case "section_cover_url": {
            coverUrl = this.sectionCoverUrlAdapter.read(in);
            continue;
          }
          case "section_photo_url": {
            photoUrl = this.sectionPhotoUrlAdapter.read(in);
            continue;
          }
          default: {
            // Unknown keys are skipped with their entire value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Built from the collected locals, so any field absent from the input takes its default.
      return new AutoValueSection(sectionId, title, preface, themeColor, coverUrl, photoUrl);
    }

    @Override
    public void write(JsonWriter out, Section value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Keys here mirror read's names exactly, so a Section written here parses back with the same
      // values.
      out.name("section_id");
      this.sectionIdAdapter.write(out, value.getSectionId());
      out.name("section_title");
      this.sectionTitleAdapter.write(out, value.getTitle());
      out.name("section_preface");
      this.sectionPrefaceAdapter.write(out, value.getPreface());
      out.name("section_theme_color");
      this.sectionThemeColorAdapter.write(out, value.getThemeColor());
      out.name("section_cover_url");
      this.sectionCoverUrlAdapter.write(out, value.getCoverUrl());
      out.name("section_photo_url");
      this.sectionPhotoUrlAdapter.write(out, value.getPhotoUrl());
      out.endObject();
    }
  }
}
