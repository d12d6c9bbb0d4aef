#!/usr/bin/env bash
# Unpacks each AAR among the given dependency files into <out>/<artifact>/ (classes.jar, res/, manifest).
set -euo pipefail
out=$1; shift
for f in "$@"; do
  case "$f" in *.aar) ;; *) continue;; esac
  d=$out/$(basename "$f" .aar)
  [ -f "$d/AndroidManifest.xml" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
done
