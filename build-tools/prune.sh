#!/bin/bash
# prune.sh [--all]: run from a checkout's root. With --all, first moves every file of
# src/pending/java back into src/main/java (except those listed in .keep-pending, one relative
# path per line, if that file exists). Then, until `mvn compile` passes, moves each file
# of src/main/java that has a compile error to src/pending/java (git mv), and rebuilds.
# Only first-commit files should be moved this way: new files are fixed, not parked
# (PRUNE_NEW=1 parks new files too: for generated-form classes waiting on other issues).
root=$(pwd)
if [ "$1" = "--all" ]; then
  (cd src/pending/java && find . -type f | sed 's#^\./##') | while read rel; do
    if [ -f .keep-pending ] && grep -qxF "$rel" .keep-pending; then continue; fi
    mkdir -p "src/main/java/$(dirname "$rel")"
    git mv "src/pending/java/$rel" "src/main/java/$rel"
  done
fi
for i in $(seq 1 40); do
  mvn -B -q compile > target-prune.log 2>&1 && { echo "prune: compiles after $i build(s)"; rm -f target-prune.log; exit 0; }
  files=$(grep -oE "(file://)?$root/src/main/java/[^:\[]+\.(kt|java)" target-prune.log | sed 's#file://##' | sort -u)
  if [ -z "$files" ]; then echo "prune: errors outside src/main/java:"; grep -E "ERROR|error:" target-prune.log | head -40; exit 1; fi
  n=0; first=$(git rev-list --max-parents=0 HEAD | tail -1)
  for f in $files; do
    rel=${f#$root/src/main/java/}
    if [ -z "$PRUNE_NEW" ] && ! git cat-file -e "$first:src/main/java/$rel" 2>/dev/null; then
      echo "prune: new file with errors, fix it: src/main/java/$rel"; grep -F "$rel" target-prune.log | head -5; new=1; continue
    fi
    mkdir -p "src/pending/java/$(dirname "$rel")"
    git mv "src/main/java/$rel" "src/pending/java/$rel" && n=$((n+1))
  done
  [ -n "$new" ] && exit 1
  echo "prune: build $i: moved $n file(s) to src/pending/java"
done
