#!/usr/bin/env bash
# Build step (generate-sources): unpacks each AAR that copy-dependencies left in target/aar, its
# classes into target/classes (test-only ones into target/test-classes), then makes with aapt the
# R classes of the app and of every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x && mkdir aar-x
res=() packages=()
for kind in main test; do
  for aar in aar/$kind/*.aar; do
    name=$(basename "$aar" .aar)
    [ $kind = test ] && [ -e "aar/main/$name.aar" ] && continue
    unzip -qo "$aar" -d "aar-x/$name"
    classes=classes; [ $kind = test ] && classes=test-classes
    mkdir -p $classes
    [ -f "aar-x/$name/classes.jar" ] && unzip -qo "aar-x/$name/classes.jar" -d $classes
    [ $kind = main ] || continue
    [ -d "aar-x/$name/res" ] && res+=(-S "aar-x/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml" | head -n 1)")
  done
done
# copy-dependencies never deletes a file, and a stale AAR would clash with its newer version.
rm -rf aar
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
