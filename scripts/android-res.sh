#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R and the resource APK with Debian's aapt
# (see the README). Run by Maven in generate-sources, from the project root.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/aapt $T/generated-sources/aapt

extra=com.mivetec.lib_jar
res_args=()
# $1: file of AAR paths (':'-separated, no final newline), $2: where their classes go
unpack() {
  local list
  list=$(cat "$1" 2>/dev/null || true)
  IFS=':' read -r -a aars <<< "$list"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    local d=$T/aar/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d/classes"
      unzip -qo "$aar" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$d/classes" -x 'META-INF/*'
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/classes" -x 'META-INF/*'; done
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
      touch "$d/.done"
    fi
    cp -r "$d/classes/." "$2/"
    if [ -d "$d/res" ]; then
      res_args+=(-S "$d/res")
      local pkg
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && grep -rqlF "${pkg//.//}/R\$" "$d/classes" 2>/dev/null; then
        extra="$extra:$pkg"
      fi
    fi
  done
}
unpack $T/aars-main.txt $T/classes
unpack $T/aars-test.txt $T/test-classes

# aapt v1 wants @+id/ on forward references: give it a copy of res/ with every @id/ as @+id/.
rm -rf $T/aapt/res && cp -r src/main/res $T/aapt/res
find $T/aapt/res -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/aapt/gen && mkdir -p $T/aapt/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/aapt/res \
  "${res_args[@]}" "${assets[@]}" -I $FW -J $T/aapt/gen \
  --extra-packages "$extra" -F $T/aapt/resources.ap_
# An R source is rewritten only when its text changed: the compiler rebuilds every class then, and only then.
(cd $T/aapt/gen && find . -name '*.java') | while read -r f; do
  cmp -s "$T/aapt/gen/$f" "$T/generated-sources/aapt/$f" || install -D "$T/aapt/gen/$f" "$T/generated-sources/aapt/$f"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.jalletia.phoster
PROPS
