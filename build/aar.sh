#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files (main) and target/aar-files-test (test),
# puts their classes on the class path, and runs aapt over the app's resources and theirs to make
# the resources APK and the R classes. Called by the pom at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/android
unpack() { # $1 folder of AARs, $2 classes folder
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    done
    echo "$d" >> $T/aar/"$(basename "$1")".list
  done
}
unpack $T/aar-files $T/classes
unpack $T/aar-files-test $T/test-classes
res=() pkgs=()
while read -r d; do
  if [ -d "$d/res" ]; then
    # aapt v1 (API 29) reads none of these forms: rewrite the unpacked copy.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#"@id/#"@+id/#g' {} +
    find "$d/res" -path '*values*' -name '*.xml' -exec perl -0pi -e \
      's#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && res+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < $T/aar/aar-files.list
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/android/resources.ap_ -S src/main/res "${assets[@]}" "${res[@]}" --extra-packages "$extra"
