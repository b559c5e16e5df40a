#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes on the
# class path (target/classes, or target/test-classes for androidx.test*), patches
# their res for aapt 1, runs aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
AARS=$B/aars EX=$B/aar-exploded GEN=$B/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$EX" "$GEN"; mkdir -p "$EX" "$GEN" "$B/classes" "$B/test-classes"
res=() pkgs=()
export FW_ATTRS=$B/fw-attrs.txt
aapt dump resources "$FW" 2>/dev/null | sed -n 's|.*android:attr/\([A-Za-z0-9_]*\).*|\1|p' | sort -u > "$FW_ATTRS"
for aar in "$AARS"/*.aar; do
  n=$(basename "$aar" .aar); d=$EX/$n
  unzip -q -o "$aar" -d "$d"
  dest=$B/classes; case $n in androidx.test*) dest=$B/test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"   # keep META-INF: *.kotlin_module files are needed by kotlinc
  done
  case $n in androidx.test*) continue;; esac           # no resources wanted from test AARs
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 rejects <id name="x"/> and format= on redeclared android: attrs
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{(<attr\b[^>]*>)}{my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; $t}ge;'
    # drop android:X attrs that framework-res (API 29) does not know, e.g. android:lStar (API 31)
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { open my $f, "<", $ENV{FW_ATTRS} or die; %k = map { $_ => 1 } split /\n/, do { local $/; <$f> }; }
      s{\s*<attr\s+name="android:(\w+)"[^>]*/>}{$k{$1} ? $& : ""}ge;
      s{\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>}{$k{$1} ? $& : ""}gse;
      s{\s+android:(\w+)="[^"]*"}{$k{$1} ? $& : ""}ge;'
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" --extra-packages "$extra" \
  -J "$GEN" -F "$B/resources.ap_"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
