# Makes R.java and the resource apk that Robolectric reads, with the AARs' resources merged.
set -e
res="-S src/main/res"; pkgs=""
for d in target/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res="$res -S $d/res"
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets $res \
  ${pkgs:+--extra-packages ${pkgs#:}} -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.yufan.selrirex\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
