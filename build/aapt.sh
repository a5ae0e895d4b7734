#!/usr/bin/env bash
# Compiles the app's resources, with the res/ of every AAR that libs unpacked, by Debian's aapt
# (packages aapt and android-framework-res): OUT/resources.ap_ is the apk that Robolectric loads,
# OUT/r holds R.java for com.mh.cartoon and for each library package that has resources.
# Usage: aapt.sh APP_DIR AARS_DIR OUT
set -euo pipefail
app=$1; aars=$2; out=$3
res=(); pkgs=()
for d in "$aars"/*/; do
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$out/r"; mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay \
    -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${res[@]}" -A "$app/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/r" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
