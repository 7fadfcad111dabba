#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks each AAR to target/aars/<name>, puts its
# classes on the class path, and makes R and the resource package (target/resources.ap_) with aapt
# over src/main/res and every AAR's res; then points Robolectric at them.
set -e
unpack() { python3 -c 'import sys, zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$@"; }
for f in target/aar-files/*.aar; do
  d=target/aars/$(basename "$f" .aar)
  rm -rf "$d"; unpack "$f" "$d"
  unpack "$d/classes.jar" target/classes
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unpack "$j" target/classes; fi; done
done
for f in target/test-aar-files/*.aar; do
  d=target/test-aars/$(basename "$f" .aar)
  rm -rf "$d"; unpack "$f" "$d"
  unpack "$d/classes.jar" target/test-classes
done
args=(); pkgs=com.zendarel.bizz_v2:com.zendarel.design
for d in target/aars/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$pkgs"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.zendarel.lib_ring\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
