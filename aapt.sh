#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources; $1 = the build directory, default target) after it
# copied every AAR to <build>/aar.
# Unzips them, merges their res/ with src/main/res through Debian's aapt (aapt1), generates R.java
# for the app package and every library package, builds target/resources.ap_ and writes
# Robolectric's com/android/tools/test_config.properties onto the test class path.
set -eu
cd "$(dirname "$0")"
T=${1:-$PWD/target}
manifest=$PWD/src/main/AndroidManifest.xml
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
extra="" res=""
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  # built on the old support library: map its references to AndroidX, as Gradle's jetifier would
  case "$d" in *scwang90.refresh-*) python3 jetify.py "$d/classes.jar" ;; esac
  # aapt2 syntax that aapt1 rejects: <id name=..>, a format on an android: attr,
  # and @id/ references to ids that are only declared (@+id/) further down a layout
  find "$d" -path '*/res/*' -name '*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<string name="\([^"]*\)">\([^<]*%s[^<]*%s\)/<string name="\1" formatted="false">\2/' {} +
  extra="$extra${extra:+:}$(pkg "$d/AndroidManifest.xml")"
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
# the first -S wins, so the app's res overrides the libraries'; $res is unquoted on purpose
aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$(pkg "$manifest")
PROPS
