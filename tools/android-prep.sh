#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources,
# from the project's base dir:  bash tools/android-prep.sh <app package> [<extra R package>...]
# Needs: target/aars/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar)
#        Debian packages aapt and android-framework-res.
# Does:  0. unzips each AAR to target/aars/<name>/
#        1. explodes each AAR's classes.jar (and libs/*.jar) into target/classes,
#           which is on Maven's compile and test class paths
#        2. aapt: binary resources -> target/resources.ap_, app R.java -> target/generated-sources/r,
#           plus a small R.java for every AAR package (and each extra package) that inherits the app's ids
#        3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
APP_PKG="$1"; shift
EXTRA_R_PKGS=("$@")
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
shopt -s nullglob

# 0. unzip each AAR once
for aar in "$T"/aars/*.aar; do
  d="${aar%.aar}"
  [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  # aapt (v1) rejects a format on a reference to a framework attr inside declare-styleable
  # (constraintlayout 2.x: <attr format="float" name="android:alpha"/>); aapt2 ignores it: drop it
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
      -e 's/<attr name="android:([^"]*)" format="[^"]*"/<attr name="android:\1"/g' {} +
  fi
done

# 1. AAR classes
for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  unzip -qo "$jar" -d "$T/classes"
done

# 2. resources: the app's res first (it wins), then each AAR's res as an overlay
res_args=(-S src/main/res)
asset_args=()
[ -d src/main/assets ] && asset_args+=(-A src/main/assets)
pkgs=("${EXTRA_R_PKGS[@]}")
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && asset_args+=(-A "$d/assets")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# Library R classes. (aapt --extra-packages would write a full copy of the app's R per package,
# ~2 MB of source each.) Here each library R.<type> extends the app's R.<type>: same constants.
app_r="$T/generated-sources/r/${APP_PKG//.//}/R.java"
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$app_r"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$app_r")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  dir="$T/generated-sources/r/${p//.//}"; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done

# 3. Robolectric reads this from the test class path (the file AGP would write)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
