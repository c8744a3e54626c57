#!/usr/bin/env bash
# The Android steps that Maven lacks, run by pom.xml at generate-sources:
# the sources to compile (src/main/java less the files in $1, with the stand-ins of stubs/), the AARs' classes on the class paths,
# R classes and the resource table from Debian's aapt, and Robolectric's test config.
set -euo pipefail
t=$PWD/target
rm -rf "$t/src-main" "$t/aar" "$t/android" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/android" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
cp -r src/main/java "$t/src-main"
cp -r stubs/. "$t/src-main"
for f in $1; do rm "$t/src-main/"$f; done

# Each AAR: its classes into target/classes (test-only ones into target/test-classes), its res for aapt.
res=() packages=()
for aar in "$t"/aars/all/*.aar; do
  name=$(basename "$aar" .aar) d="$t/aar/$(basename "$aar" .aar)"
  dest="$t/test-classes"; [ -f "$t/aars/main/$name.aar" ] && dest="$t/classes"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither <id name="x"/> nor android:lStar, and Debian's framework-res has no API 31+ resources.
    rm -rf "$d"/res/*-v3[1-9]*
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g; /android:lStar/d' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$t"/classes/module-info.class "$t"/classes/META-INF/versions "$t"/test-classes/module-info.class
# The merged manifest: the app's, with each AAR's <application> entries, as Android's manifest merger makes it.
python3 - "$t/android/AndroidManifest.xml" "$t"/aar/*/AndroidManifest.xml <<'EOF'
import sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
out, *libs = sys.argv[1:]
root = ET.parse('src/main/AndroidManifest.xml').getroot()
app = root.find('application')
seen = {(e.tag, e.get(A + 'name')): e for e in app}
for lib in libs:
    for e in ET.parse(lib).getroot().findall('application/*'):
        for node in e.iter():
            for k in [k for k in node.attrib if k.startswith('{http://schemas.android.com/tools}')]:
                del node.attrib[k]
        key = (e.tag, e.get(A + 'name'))
        if key in seen:
            seen[key].extend(e)
        else:
            seen[key] = e
            app.append(e)
open(out, 'w').write(ET.tostring(root, encoding='unicode').replace('${applicationId}', root.get('package')))
EOF
cp -r src/main/assets "$t/android/assets"
aapt package -f -m --auto-add-overlay -M "$t/android/AndroidManifest.xml" -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
javac -nowarn --release 8 -d "$t/classes" $(find "$t/generated-sources/r" -name R.java)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$t/android/AndroidManifest.xml
android_merged_assets=$t/android/assets
android_resource_apk=$t/android/resources.ap_
android_custom_package=nz.selvania.foss_wallet
EOF
