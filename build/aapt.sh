#!/usr/bin/env bash
# Generates R.java for the app (hdlive.tv) and for every AAR package, and the resource APK that
# Robolectric loads. Called by the build (pom.xml, generate-sources): aapt.sh <target dir> <java out dir>
set -euo pipefail
target=$1; out=$2; base=$(cd "$(dirname "$0")/.." && pwd)
args=(); pkgs=()
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
mkdir -p "$out" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$out" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
assets=$base/src/main/assets; [ -d "$assets" ] || { assets=$target/assets; mkdir -p "$assets"; }
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=hdlive.tv
android_merged_assets=$assets
PROPS
