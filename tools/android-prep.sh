#!/usr/bin/env bash
# Build-time Android step (run by maven-antrun-plugin in generate-sources).
#  - unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}-files into
#    target/aar/{main,test}/<name>/ and its classes.jar (+ libs/*.jar) into target/classes or
#    target/test-classes, which Maven puts on the compile and test class paths
#  - links src/main/res + every unpacked library AAR's res/ with Debian's aapt (aapt1)
#    against the framework-res.apk of Debian's android-framework-res package
#  - writes R.java for the app package and, via --extra-packages, for every library package
#    (androidx.compose.ui.R, androidx.core.R, ...), which AARs do not ship
#  - writes target/aapt/resources.ap_ (binary resources for Robolectric)
#  - writes com/android/tools/test_config.properties into target/test-classes
# Usage: android-prep.sh <project.basedir> <package of the app's R class>
set -euo pipefail
BASE=$(cd "$1" && pwd)
APP_PKG=$2
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz ARCHIVE DEST   (unzip if present, else the JDK's jar)
  local a=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$a" -d "$d"
  else mkdir -p "$d"; (cd "$d" && jar xf "$a"); fi
}
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  mkdir -p "$dest" "$T/aar/$kind"
  for f in "$T/aar/$kind-files"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$kind/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unz "$f" "$d"
    if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" "$dest"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unz "$j" "$dest"; fi; done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
done

GEN=$T/generated-sources/r
OUT=$T/aapt
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT/lib-res"

S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/main/*/; do
  name=$(basename "$d")
  man="$d/AndroidManifest.xml"
  [ -f "$man" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # copy, then make it digestible for aapt1: <id name=".."/> is aapt2 syntax, and
    # android:lStar (API 31) is unknown to the API-29 framework-res.apk
    cp -r "$d/res" "$OUT/lib-res/$name"
    find "$OUT/lib-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e '/android:lStar/d' {} +
    S_ARGS+=(-S "$OUT/lib-res/$name")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

A_ARGS=()
[ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${S_ARGS[@]}" \
  ${A_ARGS[@]+"${A_ARGS[@]}"} \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# the app's own R.java is a source file of the project (its ids pinned by res/values/public.xml)
rm -f "$GEN/${APP_PKG//.//}/R.java"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar; with android:lStar dropped above,
# alias it to the library's own lStar index so no NoSuchFieldError can happen
{ grep -rl 'ColorStateListItem_lStar' "$GEN" || true; } | while read -r r; do
  grep -q 'ColorStateListItem_android_lStar' "$r" || sed -i -E \
    's/^([[:space:]]*)public static final int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$r"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
EOF
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $(( ${#S_ARGS[@]} / 2 )) res dirs"
