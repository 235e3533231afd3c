#!/usr/bin/env bash
# Unpacks every AAR in $1/aar: classes.jar and libs/*.jar into $1/classes (the module's output, so the app
# module has them on its class path), res/ and the manifest into $1/aar-res/NAME for aapt.
# Writes $1/aar-res/packages.txt: "NAME PACKAGE" for each AAR that has resources.
set -euo pipefail
t=$1
mkdir -p "$t/classes" "$t/aar-res"
stamp="$t/aar-res/.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$t/aar" -newer "$stamp" -name '*.aar')" ]; then exit 0; fi
: > "$t/aar-res/packages.txt"
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$t/aar-res/$name"
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'assets/*' -d "$d" 2>/dev/null || true
  case $name in
    # built on the support library; the app's screens are AndroidX: moved as Android's build does (Jetifier)
    com.trello.rxlifecycle-components-*)
      java -cp "$t/kotlin-plugins/kotlin-compiler-1.8.22.jar" "$(dirname "$0")/Relocate.java" "$d/classes.jar" "$d/jetified.jar" \
        android/support/v4/app/Fragment=androidx/fragment/app/Fragment \
        android/support/v4/app/DialogFragment=androidx/fragment/app/DialogFragment \
        android/support/v4/app/FragmentActivity=androidx/fragment/app/FragmentActivity \
        android/support/v7/app/AppCompatActivity=androidx/appcompat/app/AppCompatActivity \
        android/support/annotation/=androidx/annotation/
      mv "$d/jetified.jar" "$d/classes.jar";;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$t/classes"
  done
  rm -rf "$d/classes.jar" "$d/libs"
  # aapt (Android 10's) knows <item type="id"> but not the newer <id> shorthand
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then echo "$name $pkg" >> "$t/aar-res/packages.txt"; fi
done
touch "$stamp"
