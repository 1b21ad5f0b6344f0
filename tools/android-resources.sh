#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes into target/classes, runs Debian's aapt over the app's and the
# AARs' resources (writing R for the app and every library, and the resources apk), writes
# Robolectric's test_config.properties, and makes the stand-in server's certificate.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
  dir="$T/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt refuses <id name="x"/> in values.xml; the same declaration as an item passes.
    [ -f "$dir/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=calletor.traditionalphotosuit.suiteditor
EOF

# Key and certificate of the stand-in HTTPS server (stubs/), for every host name in stubs/hosts;
# the tests and the start trust it through javax.net.ssl.trustStore.
if [ ! -f "$T/stub-server.p12" ]; then
  san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/hosts)
  keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stub-server" -ext "san=$san" -storetype PKCS12 \
    -keystore "$T/stub-server.p12" -storepass stubpass -keypass stubpass >/dev/null 2>&1
fi
