#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Run by maven-antrun-plugin in generate-sources,
# after dependency:copy-dependencies put every resolved AAR in target/aar-files/<scope>/.
#  1. explode each AAR into target/aar/<scope>/<groupId>.<artifactId>-<version>/
#  2. unzip each AAR's classes.jar (+ libs/*.jar) into target/classes, or target/test-classes for
#     test-scoped AARs: Maven puts no AAR on a class path, while target/classes is on the compile,
#     test and exec class paths.
#  3. aapt: R.java for the app package and for each AAR package its bytecode refers to
#     (-> target/generated-sources/r), and the binary resources APK (compiled manifest,
#     resources.arsc, res/, assets/) that Robolectric reads (-> target/android/resources.ap_).
# env: APP_PACKAGE (required), BUILD_DIR (default ./target), FRAMEWORK_RES (Debian's framework-res.apk),
#      EXTRA_R_PACKAGES (optional, colon-separated: more packages to generate an R class in)
# needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
: "${APP_PACKAGE:?APP_PACKAGE not set}"
BUILD_DIR=${BUILD_DIR:-$base/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

files=$BUILD_DIR/aar-files aar=$BUILD_DIR/aar
main_libs=()   # exploded AARs of compile/provided/runtime/system scope, in a stable order

# --- 1 + 2: explode AARs, extract their classes -------------------------------------------------
rm -rf "$aar"
for scope_dir in "$files"/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  classes=$BUILD_DIR/classes
  [ "$scope" = test ] && classes=$BUILD_DIR/test-classes
  mkdir -p "$classes"
  for f in "$scope_dir"*.aar; do
    [ -e "$f" ] || continue
    d=$aar/$scope/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qqo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$classes"
    done
    [ "$scope" = test ] || main_libs+=("$d")
  done
done
rm -f "$BUILD_DIR"/classes/META-INF/MANIFEST.MF "$BUILD_DIR"/test-classes/META-INF/MANIFEST.MF

# --- 3: aapt ------------------------------------------------------------------------------------
rdir=$BUILD_DIR/generated-sources/r apk=$BUILD_DIR/android/resources.ap_
mkdir -p "$(dirname "$apk")"
S=(-S "$base/src/main/res")                 # first -S wins: the app's resources override the AARs'
A=(); [ -d "$base/src/main/assets" ] && A=(-A "$base/src/main/assets")
bytes=$BUILD_DIR/android/aar-class-bytes; : > "$bytes"
pkgs=()
for d in "${main_libs[@]}"; do
  # AndroidX resources clash with the support library's (same attrs, other formats): AndroidX AARs
  # (brought by EasyPermissions) give their classes only
  case "$(basename "$d")" in androidx.*) ;; *) [ -d "$d/res" ] && S+=(-S "$d/res") ;; esac
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -p "$j" '*.class' >> "$bytes" 2>/dev/null || true; }
  done
done
# An AAR package gets an R class when some AAR class refers to <package>/R$...
extra=()
for p in "${pkgs[@]}"; do
  [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && grep -aqF "${p//.//}/R\$" "$bytes" && extra+=("$p")
done
rm -f "$bytes"
if [ -n "${EXTRA_R_PACKAGES:-}" ]; then IFS=: read -ra more <<< "$EXTRA_R_PACKAGES"; extra+=("${more[@]}"); fi
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)

rm -rf "$rdir"; mkdir -p "$rdir"
echo "aapt: $(( ${#S[@]} / 2 )) res folders; R classes: $APP_PACKAGE ${extras//:/ }"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${S[@]}" "${A[@]}" \
  ${extras:+--extra-packages "$extras"} \
  -J "$rdir" -F "$apk"
# the app's sources carry their own Manifest.java (the permission constants): build that one copy
rm -f "$rdir/${APP_PACKAGE//.//}/Manifest.java"
