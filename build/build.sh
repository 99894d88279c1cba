#!/usr/bin/env bash
# The build's one entry: fetches the served AARs by name (pom.xml, execution fetch-aars), unpacks the
# classes.jar, res/ and manifest of each into target/aars/<name>/, then runs Maven with the given goals.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q dependency:copy@fetch-aars
for aar in target/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  out=target/aars/$name
  [ "$aar" -nt "$out/AndroidManifest.xml" ] || continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$out" 2>/dev/null || [ $? -eq 11 ]
  touch "$out/AndroidManifest.xml"
done
exec mvn -B "$@"
