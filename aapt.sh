set -e
cd "$(dirname "$0")"
res=""; pkgs=""
mkdir -p target/classes target/generated-sources/r
for f in target/aar/*.aar; do
  d="${f%.aar}"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "../$(basename "$f")")
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -q -o "../../$d/classes.jar" -x 'META-INF/*')
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
