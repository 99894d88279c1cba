#!/usr/bin/env bash
# Generates the R classes (the app's and, through --extra-packages, those of the project's other R
# packages and of the served AARs) from src/main/res and the AARs' res/, packs the resources that
# Robolectric loads, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
own_packages=com.redmadrobot.ui:com.redmadrobot.resources:com.redmadrobot.uikit:com.redmadrobot.core_ui:com.redmadrobot.data:com.appboy.ui
res_dirs=(-S src/main/res)
packages=$own_packages
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  if [ "$name" = constraintlayout ]; then
    # aapt v1 refuses a format on an android: attribute it already knows; without those formats
    # constraintlayout's styleables exist and its views inflate (layouts use none of its attrs)
    mkdir -p "$target/constraintlayout-res/values"
    sed -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      "$aar/res/values/values.xml" > "$target/constraintlayout-res/values/values.xml"
    res_dirs+=(-S "$target/constraintlayout-res")
  elif [ -d "$aar/res" ]; then res_dirs+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=":$pkg"
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=ru.rutaxi.vezet
PROPS
