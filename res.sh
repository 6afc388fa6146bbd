#!/bin/sh
set -e
cd target/dependency
for a in *.aar; do
  unzip -qo "$a" -d "${a%.aar}"
  unzip -qo "${a%.aar}/classes.jar" -d ../classes
done
# aapt v1 rejects <id name=".."/> in values files.
sed -i 's/<id name=/<item type="id" name=/g' */res/values/values.xml
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | paste -sd: -)
mkdir -p ../gen ../classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M ../../src/main/AndroidManifest.xml \
  -S ../../src/main/res $(for r in */res; do echo "-S $r"; done) \
  -I /usr/share/android-framework-res/framework-res.apk -J ../gen -F ../app.apk
cd ..
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.apk" \
  > classes/com/android/tools/test_config.properties
