#!/bin/bash
# Called by Maven in generate-sources, after the AARs are copied to target/aars. Maven puts no AAR
# on a class path, so each one's classes.jar is unpacked into target/classes (androidx.test's into
# target/test-classes), and aapt builds R.java for the app and every AAR's package, and the
# resource package that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/target"
res=(-S ../src/main/res)
packages=()
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aar/$name" && mkdir -p "aar/$name" && unzip -q "$aar" -d "aar/$name"
  case $name in androidx.test.*) dest=test-classes ;; *) dest=classes ;; esac
  if [ -f "aar/$name/classes.jar" ]; then unzip -qo "aar/$name/classes.jar" -d "$dest"; fi
  [ "$dest" = classes ] || continue
  if [ -d "aar/$name/res" ]; then res+=(-S "aar/$name/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$(cd .. && pwd)/src/main/AndroidManifest.xml" "$PWD/resources.ap_" \
  > test-classes/com/android/tools/test_config.properties
