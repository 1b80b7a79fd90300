#!/bin/bash
# aar-r.sh <target> <basedir>: explode AARs, put their classes on disk, run aapt, write Robolectric's test_config.properties
set -euo pipefail; T="$1"; B="$2"
explode() { # $1 = dir with copied *.aar, $2 = where their classes.jar + libs/*.jar go
  rm -rf "$1/x"; mkdir -p "$1/x" "$2"
  for a in "$1"/*.aar; do [ -f "$a" ] || continue; d="$1/x/$(basename "$a" .aar)"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"; done; done; return 0; }
explode "$T/aar/main" "$T/aar-classes"
[ -d "$T/aar/test" ] && explode "$T/aar/test" "$T/test-classes"
RES=(); PKGS=()
for d in "$T"/aar/main/x/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); done
mkdir -p "$T/generated-sources/r" "$B/src/main/assets" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.brarevan.sdk.android" \
  -A "$B/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
P
