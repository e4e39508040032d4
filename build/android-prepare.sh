#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpacks each AAR that Maven copied to target/aars (classes.jar into the class output, res/ for aapt),
# then runs Debian's aapt2 over the app's and the libraries' resources to make R and the resource
# package that Robolectric loads (found through com/android/tools/test_config.properties).
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
target="$PWD/target"
work="$target/aar"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

packages=(com.melvitra.media)
res_args=()
for aar in "$target"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$work/$name"
  # Robolectric's test support AARs go to the test classes only.
  case "$name" in monitor-*|espresso-idling-resource-*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # The maps renderer lookup (zzbz) comes from stubs/java instead (the map stand-in).
    skip=()
    case "$name" in play-services-maps-*) skip=(-x 'com/google/android/gms/maps/internal/zzbz.class') ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" "${skip[@]}"
    done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    touch "$dir/.done"
  fi
  case "$name" in monitor-*|espresso-idling-resource-*) continue ;; esac
  package="$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  # com.google.android.gms.maps.R ships as source with fixed numbers (build/maps-stable-ids.txt pins them).
  [ -n "$package" ] && [ "$package" != com.google.android.gms.maps ] && packages+=("$package")
  [ -f "$dir/res.zip" ] && res_args+=(-R "$dir/res.zip")
done

extra="$(IFS=:; echo "${packages[*]}")"
rm -f "$target/app-res.zip"
aapt2 compile --dir src/main/res -o "$target/app-res.zip"
# Library resources are overlaid in turn, the app's last; build/maps-stable-ids.txt keeps the
# numbers of the shipped com/google/android/gms/maps/R.java true.
aapt2 link -o "$target/resources.ap_" -I "$framework_res" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids build/maps-stable-ids.txt --java "$target/generated-sources/r" \
  --extra-packages "$extra" "${res_args[@]}" -R "$target/app-res.zip"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=at.renrovia.autostrom
EOF
