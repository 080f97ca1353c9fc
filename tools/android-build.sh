#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of each AAR that Maven copied to target/aar on
# the class path, by unpacking them into target/classes (test AARs into target/test-classes), then
# packages the Android resources with aapt (below).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in
    monitor-*|espresso-idling-resource-*) out="$T/test-classes" ;;
    *) out="$T/classes" ;;
  esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out"
    touch "$dir/.unpacked"
  fi
done

# Android resources: Debian's aapt packages the manifest, src/main/res (with each AAR's res as an overlay)
# and src/main/assets into target/android/resources.ap_, and generates the R classes of the libraries
# that have resources into target/generated-sources/aapt (a source root, see pom.xml). The app's R stays
# the checked-in src/main/java/com/cyrerio/everyshot/androidapp/R.java: res/values/public.xml pins every
# id to its value there, so the generated app R (and every generated Manifest) is deleted.
OUT="$T/android"
GEN="$T/generated-sources/aapt"
LIBS=com.orhanobut.dialogplus:com.akexorcist.roundcornerprogressbar:com.github.lzyzsd.circleprogress
LIBS=$LIBS:com.ssomai.android.scalablelayout:com.orangegangsters.github.swipyrefreshlayout.library:com.google.android.gms
RES=(-S src/main/res)
for res in "$T"/aar/*/res; do
  if [ -n "$(ls -A "$res")" ]; then RES+=(-S "$res"); fi
done
mkdir -p "$OUT"
if [ ! -f "$OUT/.stamp" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$T"/aar/*/res \
    tools/android-build.sh -newer "$OUT/.stamp" -print -quit)" ]; then
  rm -rf "$GEN"
  mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --extra-packages "$LIBS" -M src/main/AndroidManifest.xml "${RES[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$OUT/resources.ap_" -J "$GEN"
  rm -f "$GEN/com/cyrerio/everyshot/androidapp/R.java"
  find "$GEN" -name Manifest.java -delete
  find "$GEN" -type d -empty -delete
  touch "$OUT/.stamp"
fi

# Robolectric reads the packaged resources through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cyrerio.everyshot.androidapp
PROPS
