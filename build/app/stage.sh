#!/usr/bin/env bash
# Build steps before compiling: $1 = project root, $2 = target dir, $3 = "list" or "all".
# 1. Stage sources: the paths on build/staging.txt (relative to src/main/java; a line "-path" leaves a path out)
#    are copied to target/staged. "all" stages all of src/main/java.
# 2. aapt: R.java for the app package and every package on build/r-packages.txt and of each AAR with resources,
#    and the resource package (target/resources.ap_) that Robolectric reads through test_config.properties.
# 3. The native stand-ins in stubs/native: stubs/native/NAME.c becomes target/native/libNAME.so.
set -euo pipefail
mkdir -p "$2"; root=$(cd "$1" && pwd); t=$(cd "$2" && pwd); mode=$3
src=$root/src/main/java
deps=$root/build/deps/target
mkdir -p "$t"

# 1. staging
rm -rf "$t/staged"; mkdir -p "$t/staged"
list=$(mktemp); excl=$(mktemp)
grep -v '^\s*#' "$root/build/staging.txt" | sed 's/\s*$//' | grep -v '^$' > "$list.raw" || true
grep '^-' "$list.raw" | sed 's/^-//' > "$excl" || true
if [ "$mode" = all ]; then echo . > "$list"; else grep -v '^-' "$list.raw" > "$list" || true; fi
( cd "$src"
  while read -r p; do
    [ -e "$p" ] || { echo "staging: no such path: $p" >&2; exit 1; }
    find "$p" -type f \( -name '*.java' -o -name '*.kt' \)
  done < "$list" | sed 's|^\./||' | sort -u > "$list.files"
  if [ -s "$excl" ]; then
    while read -r e; do printf '%s\n' "$e"; done < "$excl" | sed 's|/*$||' > "$excl.p"
    awk 'NR==FNR{ex[++n]=$0; next} { for (i=1;i<=n;i++) if ($0==ex[i] || index($0, ex[i]"/")==1) next; print }' "$excl.p" "$list.files" > "$list.kept"
  else cp "$list.files" "$list.kept"; fi
  tar cf - -T "$list.kept" | (cd "$t/staged" && tar xf -)
)
echo "staged $(wc -l < "$list.kept") source files"
rm -f "$list" "$list".* "$excl" "$excl".*

# 2. aapt
fw=/usr/share/android-framework-res/framework-res.apk
rdir=$t/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir" "$t/test-config/com/android/tools" "$t/assets"
resargs=(-S "$root/src/main/res")
pkgs=$(grep -v '^\s*#' "$root/build/r-packages.txt" | grep -v '^$' | tr '\n' ':')
if [ -f "$deps/aar-res/packages.txt" ]; then
  while read -r name pkg; do
    # the support library 28 classes are there for the legacy code; their resources clash with AndroidX's
    case $name in com.android.support.*) continue;; esac
    resargs+=(-S "$deps/aar-res/$name/res")
    pkgs="$pkgs$pkg:"
    [ -d "$deps/aar-res/$name/assets" ] && cp -r "$deps/aar-res/$name/assets/." "$t/assets/"
  done < "$deps/aar-res/packages.txt"
fi
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$t/assets/"
# the app's own fonts (icon font, number fonts) are not in the source: a served font (ExoPlayer UI's
# Roboto numbers) stands in under each name the code loads, so the text views load a real typeface
ph="$deps/aar-res/com.google.android.exoplayer.exoplayer-ui-2.19.1/res/font/roboto_medium_numbers.ttf"
for f in iconfonts.ttf iconfont.ttf NotoSerif-Regular.ttf Bebas-Regular.ttf; do
  [ -f "$t/assets/fonts/$f" ] || { mkdir -p "$t/assets/fonts"; [ -f "$ph" ] && cp "$ph" "$t/assets/fonts/$f"; }
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$fw" "${resargs[@]}" \
  -J "$rdir" --extra-packages "${pkgs%:}" -F "$t/resources.ap_" -A "$t/assets"
# R classes that the first commit holds keep their own numbers: no second copy
( cd "$src" && find . -name R.java ) | while read -r r; do rm -f "$rdir/$r"; done
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.ixlanex.brainmusic
PROPS

# 3. native stand-ins
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$t/native"
for c in "$root"/stubs/native/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$t/native/lib$n.so" "$c" -lm
done
