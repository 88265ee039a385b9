#!/usr/bin/env bash
# Build-time step (maven-antrun, generate-sources):
#  - copies src/main/java less the sources named in left-out.txt to target/src (what is compiled)
#  - expands every AAR that maven-dependency-plugin copied to target/aar/, puts its classes.jar
#    (+ libs/*.jar) into target/aar-classes, copied afresh into target/classes each build
#  - FixRes.java: rewrites aapt2-only resource syntax so Debian's aapt 1 accepts it
#  - aapt: R.java for the app and every library package, and the binary resource APK (with src/main/assets)
#  - com/android/tools/test_config.properties on the test class path for Robolectric
# usage: res.sh <basedir> <target dir> <framework jar/apk for aapt -I> <app package>
set -euo pipefail
B=$1; T=$2; FW=$3; APP=$4
AAR=$T/aar; OUT=$T/aar-classes; GEN=$T/generated-sources/r; SRC=$T/src
mkdir -p "$OUT" "$GEN"
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$B/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
# LEFTOUT_ALL=1 (to list every error at once) leaves out only the lines marked keep
{ if [ -n "${LEFTOUT_ALL:-}" ]; then grep -P '\tkeep' "$B/left-out.txt"; else grep -v '^#' "$B/left-out.txt"; fi || true; } | cut -f1 | sed '/^$/d' | sort > "$T/left-out-paths.txt"
comm -23 "$T/all-sources.txt" "$T/left-out-paths.txt" > "$T/built-sources.txt"
(cd "$B/src/main/java" && tar cf - -T "$T/built-sources.txt") | (cd "$SRC" && tar xf -)
S=(); P=()
for a in "$AAR"/*/*.aar; do
  d=${a%.aar}.x
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "$a"); fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && [ ! -f "$d/.unpacked" ] && (cd "$OUT" && jar xf "$j")
  done
  touch "$d/.unpacked"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$OUT/META-INF/versions" "$OUT/module-info.class"
# target/classes starts each build as the AAR classes alone: no stale class of a left-out source
rm -rf "$T/classes"; cp -r "$OUT" "$T/classes"
RES=(); for ((i=1; i<${#S[@]}; i+=2)); do RES+=("${S[$i]}"); done
java "$B/build-tools/FixRes.java" "${RES[@]}"
EXTRA=$(IFS=:; echo "${P[*]}")
aapt package -f --auto-add-overlay -m -J "$GEN" \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
  --extra-packages "$EXTRA" -A "$B/src/main/assets" -I "$FW" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
echo "res.sh: $(wc -l < "$T/built-sources.txt") sources built, $(wc -l < "$T/left-out-paths.txt") left out; R for $APP:$EXTRA"
