#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes on the
# class path (target/classes, or target/test-classes for androidx.test*), patches
# their res for aapt 1, runs aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
AARS=$B/aars EX=$B/aar-exploded GEN=$B/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
SRCS=(src/main/java stubs)   # FixR keeps in every R the R.type.name these name
# skip the whole step when its inputs (AAR set, app res, manifest, this script, FixR, the R.x.y the
# sources name) are unchanged
STAMP=$B/prepare-android.stamp
sum=$( { stat -c '%n %s' "$AARS"/*.aar; find src/main/res $(ls -d src/main/assets 2>/dev/null) src/main/AndroidManifest.xml prepare-android.sh tools/FixR.java -type f -print0 | sort -z | xargs -0 md5sum;
         grep -rhoE '\bR\.\w+\.\w+' --include='*.java' --include='*.kt' "${SRCS[@]}" | sort -u; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sum" ] && [ -f "$B/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -f "$B/test-classes/com/android/tools/test_config.properties" ]; then
  echo "prepare-android: up to date"; exit 0
fi
rm -f "$STAMP"
# copy-dependencies never deletes: an AAR left from an earlier library set would be unpacked too
dups=$(ls "$AARS" | sed -E 's/-[0-9][^/]*\.aar$//' | sort | uniq -d)
[ -z "$dups" ] || { echo "prepare-android: more than one version of $dups in $AARS: run mvn clean" >&2; exit 1; }
rm -rf "$EX" "$GEN"; mkdir -p "$EX" "$GEN" "$B/classes" "$B/test-classes"
res=() pkgs=()
export FW_ATTRS=$B/fw-attrs.txt
aapt dump resources "$FW" 2>/dev/null | sed -n 's|.*android:attr/\([A-Za-z0-9_]*\).*|\1|p' | sort -u > "$FW_ATTRS"
# libraries built on the old support library (android.support.*): the served Jetifier rewrites a copy
# of each to the AndroidX classes that the app's one AndroidX set holds (percent becomes androidx.percentlayout)
JET=$B/jetified; rm -rf "$JET"; mkdir -p "$JET"
for aar in "$AARS"/*.aar; do
  case $(basename "$aar") in androidx.*|com.google.android.material.*) continue;; esac
  if unzip -p "$aar" classes.jar 2>/dev/null | python3 -c 'import sys,io,zipfile; z=zipfile.ZipFile(io.BytesIO(sys.stdin.buffer.read())); sys.exit(0 if any(b"android/support/" in z.read(n) for n in z.namelist() if n.endswith(".class")) else 1)' 2>/dev/null; then
    cp "$aar" "$JET/"
  fi
done
[ -z "$(ls -A "$JET")" ] || java -cp "$B/jetifier/*" tools/Jetify.java "$JET"/*.aar > "$B/jetify.log" 2>&1 \
  || { cat "$B/jetify.log" >&2; exit 1; }
for aar in "$AARS"/*.aar; do
  n=$(basename "$aar" .aar); d=$EX/$n
  [ -f "$JET/$n.aar" ] && aar=$JET/$n.aar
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
      s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{(<attr\b[^>]*>)}{my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; $t}ge;'
    # drop android:X attrs that framework-res (API 29) does not know, e.g. android:lStar (API 31)
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { open my $f, "<", $ENV{FW_ATTRS} or die; %k = map { $_ => 1 } split /\n/, do { local $/; <$f> }; }
      s{\s*<attr\s+name="android:(\w+)"[^>]*/>}{$k{$1} ? $& : ""}ge;
      s{\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>}{$k{$1} ? $& : ""}gse;
      s{\s+android:(\w+)="[^"]*"}{$k{$1} ? $& : ""}ge;'
    # framework-res is API 29: drop resource folders for API 30+ (e.g. color-v31 -> @android:color/system_*)
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    # aapt 1 wants an id declared before "@id/x" refers to it; "@+id/x" declares it wherever it is
    find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
    # aapt 1 has no <macro> (material >= 1.6): inline each @macro/NAME reference, then drop the macros
    if grep -rqs '<macro ' "$d/res"; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r cat \
        | perl -ne 'print "$1\t$2\n" if /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/' > "$d/macros.tsv"
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        BEGIN { local $/ = "\n"; open my $f, "<", "'"$d"'/macros.tsv" or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; } }
        s{\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>}{}g;
        1 while s{\@macro/(\w+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1"}ge;'
    fi
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" --extra-packages "$extra" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -J "$GEN" -F "$B/resources.ap_"
# aapt 1 left out the styleable entries of the android: attrs dropped above (e.g.
# R.styleable.ColorStateListItem_android_lStar, read by core's ColorStateListInflaterCompat):
# put them back, with the attr ids of the android-all that Robolectric runs
M2_REPO=${1:-$HOME/.m2/repository}
# and slim the library R classes (not the app's own R) to their R.txt
java tools/FixR.java "$GEN" "$EX" "$M2_REPO/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" \
  "$APP_PKG" "${SRCS[@]}"
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
echo "$sum" > "$STAMP"
