#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars by maven-dependency-plugin), puts their classes on the
# class path, and runs Debian's aapt over the app's and the libraries' resources: R classes and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/assets $T/generated-sources/r
mkdir -p $T/aar $T/assets $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
LIBRES=() ; PKGS=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes; done
  [ -d "$d/res" ] && LIBRES+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && (unzip -p "$d/classes.jar" || true) | grep -qa "${pkg//.//}/R\\$"; then PKGS+=("$pkg"); fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
find $T/aar -path '*/res/values/values.xml' -exec sed -i -e 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
find $T/aar -path '*/res/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
PKGS+=(com.jalvevan.newupdate)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${LIBRES[@]}" --extra-packages "$EXTRA" \
  -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garratix.uxg
P
rm -rf $T/aars
