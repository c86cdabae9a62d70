#!/usr/bin/env bash
# Unpacks the AAR dependencies, runs Debian's aapt over the app's and the libraries' resources
# (R.java + resource apk) and writes Robolectric's test_config.properties.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$(cd "$1" && pwd)
mkdir -p "$2"
target=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = aar folder, $2 = unpack folder, $3 = classes folder
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$2/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt (v1) does not know the aapt2 form <id name="x"/>
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      rc=0; unzip -qq -o "$jar" -d "$3" -x 'META-INF/*' 2>/dev/null || rc=$?
      [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || exit "$rc"  # 11: nothing matched the exclusion
    done
  done
}
unpack "$target/aar-files/main" "$target/aar" "$target/classes"
unpack "$target/aar-files/test" "$target/aar-test" "$target/test-classes"

res_args=(-S "$base/src/main/res")
packages=(io.agora.openlive com.google.android.libraries.places com.vansuita.pickimage com.asksira.bsimagepicker com.plumillonforge.android.chipview com.smarteist.autoimageslider)
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "${dir%/}/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.raltevo
PROPS
