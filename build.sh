#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). $1: the pom's out-of-build list.
# 1. Copies src/main/java into target/src-main, less the files on that list.
# 2. Unpacks the AARs that Maven copied into target/aar: their classes into target/classes (so that
#    kotlinc, javac and the tests see them); their res/ stays in target/aar-x/<aar>/res, aapt2-only id
#    syntax rewritten.
# 3. Runs Debian's aapt: R for the app and every library package, and the resource APK.
# 4. Points Robolectric at the manifest and the resource APK.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/src-main" "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
cp -r src/main/java "$t/src-main"
for f in ${1//,/ }; do rm "$t/src-main/$f"; done

res=(); pkgs=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$t/classes" || [ $? = 11 ]; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.Melvovan.ObstetricCalculator
PROPS
