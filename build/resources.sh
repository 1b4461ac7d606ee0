#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AAR libraries (classes into the class folders,
# res for aapt), then runs Debian's aapt 1 over the manifest, res and assets. It writes R for
# the app and each library package, the resource apk, and the test config Robolectric reads.
set -euo pipefail
bdir=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$bdir/aars
mkdir -p "$aars" "$bdir/classes" "$bdir/test-classes/com/android/tools" "$bdir/generated-sources/r"

unpack() { # aar file -> folder name, unpacked once, with the fixes aapt 1 needs
  local dir=$aars/$(basename "$1" .aar)
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  echo "$dir"
}

res_args=() pkgs=()
main=$(tr ':' '\n' < "$bdir/aars-main.txt")
for aar in $main; do
  dir=$(unpack "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$bdir/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $(tr ':' '\n' < "$bdir/aars-test.txt"); do
  grep -qxF "$aar" <<< "$main" && continue
  dir=$(unpack "$aar")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$bdir/test-classes"
done

apk=$bdir/resources.ap_
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$bdir/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$apk"

cat > "$bdir/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.renbefen.punjsurah
EOF
