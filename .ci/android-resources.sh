#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes into target/classes,
# makes R for the app and every AAR with aapt v1, and tells Robolectric where the app is.
set -e
FRAMEWORK_RES="$1"
ROOT=$(pwd)
AAR="$ROOT/target/aar"
mkdir -p "$AAR" "$ROOT/target/classes" "$ROOT/target/test-classes" "$ROOT/target/generated-sources/r"
cd "$AAR"
RES=""
PKGS=""
for f in *.aar; do
  [ -e "$f" ] || continue
  d="${f%.aar}"
  rm -rf "$d" && mkdir "$d" && unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$ROOT/target/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$ROOT/target/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    RES="$RES -S $AAR/$d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
# material-dialogs 0.9 and materialprogressbar were built on the old support library: point them at androidx
java "$ROOT/.ci/Jetify.java" "$ROOT/target/classes/com/afollestad" "$ROOT/target/classes/me/zhanghai"
find "$AAR" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g' -e 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' {} +
cd "$ROOT"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FRAMEWORK_RES" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "${PKGS#:}"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/target/resources.ap_
android_custom_package=com.ralvavik.kaoyantong
P
