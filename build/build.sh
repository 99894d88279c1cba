#!/usr/bin/env bash
# The build's one entry: fetches the served AARs by name (pom.xml, execution fetch-aars), unpacks the
# classes.jar, res/ and manifest of each into target/aars/<name>/ (those in build/jetifier-aars.txt moved
# from the support library to androidx by build/jetifier-rules.txt), then runs Maven with the given goals.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q dependency:copy@fetch-aars
for aar in target/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  out=target/aars/$name
  [ "$aar" -nt "$out/AndroidManifest.xml" ] || continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$out" 2>/dev/null || [ $? -eq 11 ]
  # as the Android build's Jetifier does, the few AARs still built on the old support library are
  # pointed at its androidx classes
  if grep -qx "$name" build/jetifier-aars.txt; then
    java -cp "$(ls target/jetifier/*.jar | tr '\n' :)" org.pantsbuild.jarjar.Main process build/jetifier-rules.txt "$out/classes.jar" "$out/jetified.jar"
    mv "$out/jetified.jar" "$out/classes.jar"
  fi
  touch "$out/AndroidManifest.xml"
done
exec mvn -B "$@"
