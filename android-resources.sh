#!/usr/bin/env bash
# Run by the build: unpacks the AARs that Maven copied into target/aar, puts their classes on the
# class path, and has Debian's aapt make the R classes and the resource package Robolectric loads.
set -euo pipefail
target=$PWD/target
resources=() packages=()
for aar in "$target"/aar/*.aar; do
  folder=${aar%.aar}
  rm -rf "$folder" && unzip -qo "$aar" -d "$folder"
  unzip -qo "$folder/classes.jar" -d "$target/classes"
  if [ -d "$folder/res" ]; then resources+=(-S "$folder/res"); fi
  packages+=("$(grep -o 'package="[^"]*"' "$folder/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.talrino.calculofv
END
