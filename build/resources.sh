#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks each AAR's classes.jar onto the class path and runs
# aapt over the app's resources and the AARs' resources, giving R.java and target/resources.ap_.
set -e
B=$1
cd "$(dirname "$0")/.."
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/aar/x"
res=()
pkgs=()
for a in "$B"/aar/all/*.aar; do
  n=$(basename "$a" .aar)
  d="$B/aar/x/$n"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  # superrecyclerview carries an old copy of the swipe layout whose SwipeLayout attrs clash with
  # those of com.daimajia.swipe; the app uses only the latter, so the copy's styleable is dropped.
  case "$n" in com.malinskiy.superrecyclerview-*)
    sed -i 's#<declare-styleable name="SwipeLayout">.*</declare-styleable>##' "$d/res/values/values.xml";;
  esac
  if [ -f "$B/aar/main/$n.aar" ]; then
    out="$B/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  else
    out="$B/test-classes"
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" \
  --extra-packages "$extra" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.obvora.platform
PROPS
