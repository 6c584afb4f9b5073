#!/bin/sh
# Unpacks the AAR dependencies, puts their classes on the class path and links all resources with aapt.
set -e
t=target; cd "$t/aars"
for a in *.aar; do d=${a%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "../$a")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && (cd ../classes && jar xf "../aars/$j"); done; done
# keep the Kotlin module files: they list the top-level declarations (extensions) of Kotlin AARs
find ../classes/META-INF -type f ! -name '*.kotlin_module' -delete
# aapt1 fixes: <id/> tags, formats given again on android: attributes, ids used in a layout before their @+id
sed -i -E 's|<id name=("[^"]*") ?/>|<item type="id" name=\1/>|g; s|<attr format="[^"]*" name="android:|<attr name="android:|g' */res/values*/*.xml 2>/dev/null || true
sed -i 's|"@id/|"@+id/|g' */res/layout*/*.xml 2>/dev/null || true
pk=$(for m in */AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
res=$(for r in */res; do printf -- '-S %s/aars/%s ' "$PWD/.." "$r"; done)
cd ../..
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "$pk:com.quarilor.umps.pspsdk:com.quarilor.umps.spl" -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
