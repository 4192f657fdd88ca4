#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin <exec>, phase generate-sources) as:
#   android-prepare.sh <project.basedir> <project.build.directory>
# Inputs written just before by maven-dependency-plugin:build-classpath (Maven's resolved order):
#   target/aar-main.txt  ':'-separated paths of compile-scope AARs
#   target/aar-test.txt  ':'-separated paths of test-only AARs
# Outputs:
#   target/aar/NN-name/                 each AAR unzipped (res/, R.txt, AndroidManifest.xml, classes.jar)
#   target/classes/                     classes.jar (+ libs/*.jar) of main AARs  -> compile + test class path
#   target/test-classes/                classes.jar of test AARs (androidx.test:monitor ...) -> test class path only
#   target/generated-sources/aapt/      R.java for the app and every library package that has an R.txt
#                                       (BuildConfig.java is the project's own, under src/main/java)
#   target/resources.ap_                packaged resources + assets (Robolectric android_resource_apk)
set -euo pipefail

BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$OUT/classes" "$OUT/test-classes"

RES_ARGS=()
PKGS=()

# unpack <list-file> <prefix> <classes-dest> <collect-res:yes|no>
unpack() {
  local list=$1 prefix=$2 dest=$3 collect=$4 i=0 f d pkg
  [ -s "$list" ] || return 0
  local -a aars
  IFS=: read -r -a aars < "$list" || true   # file has no trailing newline
  for f in "${aars[@]}"; do
    d=$OUT/aar/$prefix$(printf %02d $i)-$(basename "$f" .aar); i=$((i + 1))
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    [ "$collect" = yes ] || continue
    # AndroidX AARs (pulled in by firebase, play-services, flexbox) repeat the support library's resources
    # with other formats; their R classes still get made below from the support library's copies.
    if [[ "$f" != */androidx/* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then   # the library's classes reference <its package>.R
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [[ " ${PKGS[*]-} " == *" $pkg "* ]] || PKGS+=("$pkg")
    fi
  done
}

unpack "$OUT/aar-main.txt" m "$OUT/classes" yes
unpack "$OUT/aar-test.txt" t "$OUT/test-classes" no

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
EXTRA_ARGS=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")

# First -S wins on duplicates: app res first, then libraries in Maven's order.
# --auto-add-overlay: resources that exist only in the later -S folders are added.
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  "${EXTRA_ARGS[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# aapt writes Manifest.java for the permission the manifest declares; the project commits its own copy
rm -f "$GEN/${APP_PKG//.//}/Manifest.java"

echo "android-prepare: ${#RES_ARGS[@]} res args, R for $APP_PKG + ${#PKGS[@]} library packages"
