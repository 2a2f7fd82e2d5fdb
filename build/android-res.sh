#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the library AARs onto the class paths,
# links the resources with Debian's aapt (R classes + resources.ap_) and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f "$FRAMEWORK" ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -qq && apt-get install -y -qq "${missing[@]}" >/dev/null
fi

# Library R packages that the stand-ins in stubs/ stand for.
extra=(com.hb.dialog com.cheng.channel com.luck.picture.lib)
res_args=(-S src/main/res)
rm -rf "$T/aars" "$T/assets" "$T/aar-test-classes" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/assets" "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r" \
  "$T/test-classes/com/android/tools"

unzip() {   # exit 11: a jar with nothing beside META-INF
  command unzip "$@" >/dev/null 2>&1 || [ $? -eq 11 ]
}
unpack() {   # unpack <list file> <classes dir> <first index>
  local list=$1 dest=$2 n=$3 aar dir pkg
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < "$list" || true
  for aar in "${aars[@]}"; do
    dir="$T/aars/$n"; n=$((n + 1))
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest" -x 'META-INF/*'
    done
    [ "$dest" = "$T/classes" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && extra+=("$pkg")
  done
}
unpack "$T/aars-runtime.txt" "$T/classes" 1
unpack "$T/aars-test.txt" "$T/aar-test-classes" 100

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" -A "$T/assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenrara.ijintui
EOF
