#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, res for aapt),
# then links the app's resources with Debian's aapt: R.java for the app and for each library
# package, target/resources.ap_ and the test_config.properties that hands them to Robolectric.
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
[ -d "$T/libclasses" ] || rm -f "$T"/aar/*/.done
mkdir -p "$T/libclasses" "$T/aar" "$T/generated-sources/r"
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/libclasses"
  done
  [ -d "$d/res" ] && python3 "$BASE/build/fixres.py" "$d/res"
  touch "$d/.done"
done
# every build starts from the library classes alone, so no class of an earlier compile lingers
rm -rf "$T/classes"; cp -a "$T/libclasses" "$T/classes"
RES=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -f "$d/R.txt" ] && PKGS+=("$p=$d/R.txt")
  fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --output-text-symbols "$T" \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 "$BASE/build/libr.py" "$T/R.txt" "$T/generated-sources/r" "${PKGS[@]}"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.timewarp.timewarpfilter.facescanner.warpscan
P
