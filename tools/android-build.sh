#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of each AAR that Maven copied to target/aar on
# the class path, by unpacking them into target/classes (test AARs into target/test-classes).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in
    monitor-*|espresso-idling-resource-*) out="$T/test-classes" ;;
    *) out="$T/classes" ;;
  esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out"
    touch "$dir/.unpacked"
  fi
done
