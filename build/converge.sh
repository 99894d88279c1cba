#!/usr/bin/env bash
# Recomputes build/excluded-sources.txt: builds (test-compile), adds every file of src/main/java or
# src/test/java that has a compile error, and repeats until the build passes. With --from-empty it
# starts from an empty list (all files in); else from the list as it stands.
set -u
cd "$(dirname "$0")/.."
[ "${1:-}" = "--from-empty" ] && : > build/excluded-sources.txt
for round in $(seq 1 30); do
  bash build/build.sh -q test-compile > target/converge.log 2>&1 && { echo "converged: $(wc -l < build/excluded-sources.txt) files out"; exit 0; }
  new=$(grep -oE "^\[ERROR\] /[^:]+/included-(sources|tests)/[^:]+\.(kt|java)" target/converge.log | sed -E 's#.*/included-(sources|tests)/##' | sort -u)
  [ -n "$new" ] || { echo "errors outside the listed sources: see target/converge.log"; exit 1; }
  printf '%s\n%s\n' "$(cat build/excluded-sources.txt)" "$new" | grep -v '^$' | sort -u > build/excluded-sources.tmp
  mv build/excluded-sources.tmp build/excluded-sources.txt
  echo "round $round: $(echo "$new" | wc -l) more out"
done
