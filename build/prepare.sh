#!/usr/bin/env bash
# Prepares the Android half of the Maven build (no Android Gradle plugin here):
#  1. the source tree that compiles: src/main/java and stubs/java, less build/excluded-sources.txt;
#  2. the classes of each AAR dependency, unpacked into target/classes;
#  3. R for the app and its libraries and the resource apk Robolectric loads, linked by Debian's aapt2.
set -euo pipefail
T=$1
ANDROID_ALL=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.zallario.file.converter
SRC=$T/src-filtered

# 1. sources
rm -rf "$SRC" "$T/maven-status/maven-compiler-plugin"
mkdir -p "$SRC"
mapfile -t EXCLUDED < <(grep -v '^#' "$ROOT/build/excluded-sources.txt" | grep -v '^$')
for base in "$ROOT/src/main/java" "$ROOT/stubs/java"; do
  [ -d "$base" ] || continue
  (cd "$base" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    for pattern in "${EXCLUDED[@]}"; do
      # shellcheck disable=SC2053
      [[ $f == $pattern ]] && continue 2
    done
    mkdir -p "$SRC/$(dirname "$f")"
    ln -sf "$base/$f" "$SRC/$f"
  done
done

# 2. AARs
mkdir -p "$T/aar" "$T/classes" "$T/res"
PACKAGES=()
LIB_RES=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # META-INF keeps the *.kotlin_module files that make Kotlin top-level functions visible
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    done
  fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$T/res/$name.zip" ]; then
      # Material's <macro> values: expand them (aapt2 from Debian does not know the type)
      perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' "$dir"/res/values/*.xml > "$dir/macros.tsv" || true
      if [ -s "$dir/macros.tsv" ]; then
        find "$dir/res" -name '*.xml' -print0 | xargs -0 perl -i -0777 -pe '
          BEGIN { local $/ = "\n"; open(M, "<", "'"$dir/macros.tsv"'"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
          s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g'
      fi
      aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
    fi
    LIB_RES+=(-R "$T/res/$name.zip")
  fi
done

# 3. resources
# The framework symbols of API 31+ that AndroidX and Material use, at their API 35 ids, beside Debian's framework-res.
EXTRA=$T/android-extra.apk
if [ ! -f "$EXTRA" ]; then
  work=$T/android-extra && rm -rf "$work" && mkdir -p "$work/res/values"
  aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([A-Za-z0-9_.]*\).*/\1 \2/p' > "$work/framework-symbols.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    for type in attr color; do
      javap -constants -classpath "$ANDROID_ALL" "android.R\$$type" \
        | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);.*/\1 \2/p' \
        | while read -r res id; do
            if ! grep -qx "$type $res" "$work/framework-symbols.txt" 2>/dev/null; then
              printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$res" "$((id & 0xffffffff))"
              if [ "$type" = attr ]; then printf '<attr name="%s"/>\n' "$res"; else printf '<color name="%s">#000000</color>\n' "$res"; fi
            fi
          done
    done
    echo '</resources>'
  } > "$work/res/values/public.xml"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$work/AndroidManifest.xml"
  aapt package -x -f -M "$work/AndroidManifest.xml" -S "$work/res" -F "$EXTRA"
fi

sed "s/\${applicationId}/$APP_PACKAGE/g" "$ROOT/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"
APP_RES=()
if [ -d "$ROOT/src/main/res" ]; then
  rm -f "$T/res/app.zip"
  aapt2 compile --dir "$ROOT/src/main/res" -o "$T/res/app.zip"
  APP_RES=(-R "$T/res/app.zip")
fi
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
EXTRA_PACKAGES=$(printf '%s\n' "${PACKAGES[@]}" com.zenvafen.premium "$APP_PACKAGE.premium" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
aapt2 link -I "$FW" -I "$EXTRA" --manifest "$T/AndroidManifest.xml" --auto-add-overlay \
  --java "$SRC" --extra-packages "$EXTRA_PACKAGES" "${ASSETS[@]}" "${LIB_RES[@]}" "${APP_RES[@]}" \
  -o "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
