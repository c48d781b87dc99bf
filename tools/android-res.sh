#!/usr/bin/env bash
# Android "prebuild" for plain Maven (run by exec-maven-plugin in generate-sources).
#  1. unzip every resolved AAR (lists written by dependency:build-classpath)
#  2. put each AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (runtime AARs) or target/test-classes (test-only AARs)
#  3. aapt v1: compile app res + all AAR res (overlays) against an android.jar-like
#     include, generate R.java for the app and every library package, write a resource apk
#  4. write com/android/tools/test_config.properties for Robolectric (binary resources)
#  0. copy the app's sources to <builddir>/src-main, less the excluded ones (pom's build.exclude)
# usage: android-res.sh <basedir> <builddir> <app-package> <framework-res-for-aapt> <app-dir> <excluded>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; FRAMEWORK=$4; APP=$5; EXCLUDE=$6
rm -rf "$OUT/src-main"; mkdir -p "$OUT"; cp -rpL "$APP/java" "$OUT/src-main"
for f in $EXCLUDE; do rm -f "$OUT/src-main/$f"; done
AAPT=${AAPT:-aapt}
# android:* attributes newer than the -I framework that still occur in unqualified res
AAPT_STRIP_ATTRS=${AAPT_STRIP_ATTRS-lStar}
MAIN_LIST=$OUT/android/aars-main.txt      # path:path:... (runtime scope, consumer-first order)
TEST_LIST=$OUT/android/aars-test.txt      # same, test scope (superset)
AARS=$OUT/android/aars
GEN=$OUT/generated-sources/r
STAMP=$OUT/android/stamp

mkdir -p "$AARS" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"
rm -f "$OUT/android/fix-todo.txt"

# ---- up-to-date check: inputs = AAR lists, app res, manifest, this script -------------
# (dependency:build-classpath rewrites the lists every build: compare their content)
inputs_newer() {
  [ -f "$STAMP" ] || return 0
  cmp -s "$MAIN_LIST" "$STAMP.main" && cmp -s "$TEST_LIST" "$STAMP.test" || return 0
  [ -n "$(find "$APP/res" "$APP/AndroidManifest.xml" "$BASE/tools" \
            -newer "$STAMP" -print -quit)" ]
}
if ! inputs_newer; then echo "[android-res] up to date"; exit 0; fi

# dependency:build-classpath lists files in no useful order; aapt overlay priority needs
# consumer-before-dependency order, which is the order of the generated block in pom.xml.
split() {
  tr ':' '\n' < "$1" | grep -v '^$' | while read -r f; do
    a=$(basename "$(dirname "$(dirname "$f")")"); v=$(basename "$(dirname "$f")")
    n=$(grep -n "<artifactId>$a</artifactId><version>$v</version>" "$BASE/pom.xml" | head -1 | cut -d: -f1)
    echo "${n:-99999} $f"
  done | sort -n | cut -d' ' -f2-
}
FIX_DIRS=()

# ---- 1+2: unpack AARs, classes onto the class path ------------------------------------
unpack() { # $1=aar $2=classes-dest
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar); d=$AARS/$name
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # the aapt -I framework is API 29: drop resource dirs qualified for API >= 30
      # (they reference @android:* symbols the old framework lacks)
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
      echo "$d/res" >> "$OUT/android/fix-todo.txt"
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]; }
  done
  echo "$d"
}
MAIN_DIRS=(); for a in $(split "$MAIN_LIST"); do MAIN_DIRS+=("$(unpack "$a" "$OUT/classes")"); done
for a in $(split "$TEST_LIST"); do
  grep -qF "$a" "$MAIN_LIST" || unpack "$a" "$OUT/test-classes" >/dev/null
done

# aapt2-only syntax in freshly unpacked AAR res -> aapt v1 syntax (see tools/AarResFix.java)
if [ -s "$OUT/android/fix-todo.txt" ]; then
  java "$BASE/tools/AarResFix.java" ${AAPT_STRIP_ATTRS:+--strip-attr=$AAPT_STRIP_ATTRS} $(cat "$OUT/android/fix-todo.txt")
  rm -f "$OUT/android/fix-todo.txt"
fi

# ---- 3: aapt -------------------------------------------------------------------------
RES_ARGS=(-S "$APP/res"); [ -d "$APP/assets" ] && RES_ARGS+=(-A "$APP/assets")
# the older code reads the app's resources through these two R classes too
EXTRA=("com.calleto.yellowpages=$OUT/android/R.txt" "org.doubango.ngn=$OUT/android/R.txt")
for d in "${MAIN_DIRS[@]}"; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # only libraries that own resources need an R class (pkg=its R.txt)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p=$d/R.txt")
done
rm -rf "$GEN" "$OUT/android/aapt-r"; mkdir -p "$GEN" "$OUT/android/aapt-r"
"$AAPT" package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$APP/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -J "$OUT/android/aapt-r" --output-text-symbols "$OUT/android" \
  -F "$OUT/android/resources.ap_"
# compact non-final R classes: app = all symbols, each library = its own R.txt symbols
java "$BASE/tools/GenR.java" "$OUT/android/R.txt" "$GEN" "$PKG" "${EXTRA[@]}"

# ---- 4: Robolectric build-system API config ----------------------------------------------
cp "$APP/AndroidManifest.xml" "$OUT/android/AndroidManifest.xml"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/android/AndroidManifest.xml
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$PKG
EOF
cp "$MAIN_LIST" "$STAMP.main"; cp "$TEST_LIST" "$STAMP.test"; touch "$STAMP"
echo "[android-res] R.java for $PKG + ${#EXTRA[@]} library packages, apk $OUT/android/resources.ap_"
