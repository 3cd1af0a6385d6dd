#!/bin/sh
# Compiles the app's and the libraries' resources into R.java and the resource package Robolectric reads.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes
S=""; P=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar)
  mkdir -p $d && unzip -qo $a classes.jar 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -x 'META-INF/*' -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "${P#:}" -F $T/resources.ap_
