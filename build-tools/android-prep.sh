#!/usr/bin/env bash
# Android pre-build step, run by exec-maven-plugin in generate-sources.
#   android-prep.sh <basedir> <builddir>
# Inputs : <builddir>/aar-main.txt, <builddir>/aar-test.txt  (':'-separated AAR paths, written by
#          maven-dependency-plugin:build-classpath with includeTypes=aar)
# Outputs: <builddir>/aars/<artifactId-version>/   unzipped AARs
#          <builddir>/classes/                     classes of the main AARs (compile+runtime scope)
#          <builddir>/test-classes/                classes of test-only AARs (e.g. androidx.test:monitor)
#          <builddir>/generated-sources/r/         R.java for the app package and each AAR package
#          <builddir>/resources.ap_                compiled resources and src/main/assets for Robolectric (binary mode)
# Needs: aapt, unzip (Debian packages aapt, android-framework-res, unzip).
set -euo pipefail
BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/r
AP=$OUT/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# AARs built by aapt2-era AGP use two forms that aapt (v1) rejects; rewrite them in place:
#  - <id name="x"/>                       -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  - <attr format="float" name="android:alpha"/> inside a styleable -> <attr name="android:alpha"/>
#                                          ("Attribute "android:alpha" has already been defined")
aapt1_compat() {
  local f
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | while IFS= read -r -d '' f; do
    sed -E -i \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
  #  - a forward reference "@id/x" to an id that is only created ("@+id/x") further down the file:
  #    aapt2 accepts it, aapt rejects it ("No resource found that matches the given name")
  find "$1/res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 \
    | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# unzip one AAR into target/aars/<artifactId-version>/ (again only when the .aar is newer), and
# explode its classes.jar + libs/*.jar into $2 (again when $2 was wiped, e.g. by a partial clean)
unpack() {
  local aar=$1 classes=$2
  local name; name=$(basename "$aar" .aar)
  local dir=$OUT/aars/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    aapt1_compat "$dir"
    touch "$dir/.unpacked"
  fi
  local mark=$classes/.aar-exploded/$name
  if [ ! -f "$mark" ] || [ "$dir/.unpacked" -nt "$mark" ]; then
    mkdir -p "$classes/.aar-exploded"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
    done
    touch "$mark"
  fi
  echo "$dir"
}

mapfile -t MAIN_AARS < <(read_list "$OUT/aar-main.txt")
mapfile -t ALL_AARS  < <(read_list "$OUT/aar-test.txt")
mkdir -p "$OUT/aars"

RES_ARGS=(-S "$APP_RES")
LIB_PKGS=(); LIB_RTXT=(); AAR_ASSETS=()
for aar in "${MAIN_AARS[@]}"; do
  dir=$(unpack "$aar" "$OUT/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  [ -d "$dir/assets" ] && AAR_ASSETS+=("$dir/assets")
  # an AAR whose R.txt lists symbols needs <its package>.R: its classes.jar refers to it
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && { LIB_PKGS+=("$pkg"); LIB_RTXT+=("$dir/R.txt"); }
  fi
done
for aar in "${ALL_AARS[@]}"; do   # test-only AARs: classes only
  case " ${MAIN_AARS[*]} " in *" $aar "*) continue;; esac
  unpack "$aar" "$OUT/test-classes" >/dev/null
done

# aapt only when an input changed
STAMP=$OUT/.aapt-stamp
if [ -f "$AP" ] && [ -f "$STAMP" ] && [ -d "$GEN" ] \
   && [ -z "$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$OUT/aar-main.txt" "$0" -newer "$STAMP" -print -quit)" ]; then
  echo "android-prep: resources up to date"
  exit 0
fi
rm -rf "$GEN" "$OUT/r-txt"; mkdir -p "$GEN" "$OUT/r-txt"
# the app's assets and the libraries' (e.g. libphonenumber's metadata), the app's winning
ASSETS=$OUT/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"; cp -r "$APP_ASSETS"/. "$ASSETS"/
for a in "${AAR_ASSETS[@]}"; do cp -rn "$a"/. "$ASSETS"/; done
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  --output-text-symbols "$OUT/r-txt" \
  -F "$AP"
{ set +x; } 2>/dev/null

# One R class per library package, holding only the symbols of that library's R.txt but with the
# final ids from the app's R.txt (what AGP does). aapt's own --extra-packages would write the full
# table into every package: 2 MB of source per library, 77 MB here, which makes kotlinc/javac slow.
APP_RTXT=$OUT/r-txt/R.txt
n=0
declare -A RTXTS=()
# The flavour package (com.velvania.tommylife) reads the app's own resources through its own R:
# the symbols of the app table whose names src/main/res defines
OWN_RTXT=$OUT/r-txt/app-own.txt
{ find "$APP_RES" -type f ! -path '*/values*' | sed -E 's#.*/##; s#\..*##'
  grep -rhoE '(name="[^"]+"|@\+id/[A-Za-z0-9_]+)' "$APP_RES" | sed -E 's#^name="##; s#"$##; s#^@\+id/##' | tr '.' '_'
} | sort -u > "$OUT/r-txt/app-own-names.txt"
awk 'NR == FNR { own[$1] = 1; next } ($3 in own) { print }' "$OUT/r-txt/app-own-names.txt" "$APP_RTXT" > "$OWN_RTXT"
LIB_PKGS+=(com.velvania.tommylife); LIB_RTXT+=("$OWN_RTXT")
for i in "${!LIB_PKGS[@]}"; do RTXTS[${LIB_PKGS[$i]}]+="${LIB_RTXT[$i]}"$'\n'; done
for pkg in "${!RTXTS[@]}"; do                # AARs sharing one package get one merged R
  pdir=$GEN/$(echo "$pkg" | tr . /)
  mkdir -p "$pdir"
  mapfile -t files < <(printf '%s' "${RTXTS[$pkg]}")
  cat "${files[@]}" | sort -u | sort -s -k2,2 | awk -v pkg="$pkg" -v app="$APP_RTXT" '
    BEGIN {
      while ((getline line < app) > 0) {
        split(line, f, " "); v = line
        sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
        val[f[2] " " f[3]] = v; typ[f[2] " " f[3]] = f[1]
      }
      print "/* generated by build-tools/android-prep.sh from R.txt; ids from the app table */"
      print "package " pkg ";"
      print ""
      print "public final class R {"
      print "  private R() {}"
      cls = ""
    }
    {
      c = $2; name = $3; k = c " " name
      if (k in seen) next; seen[k] = 1
      # symbols of an older dependency that the resolved version no longer has (AGP drops them too)
      if (!(k in val)) { missing++; next }
      if (c != cls) {
        if (cls != "") print "  }"
        print "  public static final class " c " {"
        print "    private " c "() {}"
        cls = c
      }
      t = typ[k]; v = val[k]
      if (t == "int[]") { gsub(/[{}]/, "", v); print "    public static final int[] " name " = { " v " };" }
      else print "    public static final int " name " = " v ";"
    }
    END {
      if (cls != "") print "  }"; print "}"
      if (missing) print "android-prep: " pkg ": skipped " missing " symbols absent from the merged resources" > "/dev/stderr"
    }' > "$pdir/R.java"
  n=$((n+1))
done
touch "$STAMP"
echo "android-prep: app R + $n library R classes in $GEN"
