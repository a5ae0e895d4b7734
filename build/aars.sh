#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to TARGET/aar-files: each into TARGET/aars/<name> (res/, manifest,
# R.txt for aapt), and its classes.jar (with any libs/*.jar) into the module's class folder. Two spellings in
# newer AARs' values that Debian's aapt rejects are written in its older form: <id name="x"/> as an id item, and
# a format given again to a framework attr (android:...) inside a styleable.
# Usage: aars.sh TARGET CLASSES
set -euo pipefail
target=$(cd "$1" && pwd)
mkdir -p "$2"; classes=$(cd "$2" && pwd)
rm -rf "$target/aars"; mkdir -p "$target/aars"
for f in "$target"/aar-files/*.aar; do
    dir="$target/aars/$(basename "$f" .aar)"
    mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$classes" && jar xf "$j"); fi
    done
done
rm -rf "$classes/META-INF"
for v in "$target"/aars/*/res/values/values.xml; do
    sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' \
        -e 's|<attr format="[a-z|]*" name="android:|<attr name="android:|' "$v"
done
