#!/usr/bin/env bash
# Unpacks each AAR among the given dependency files into <out>/<artifact>/ (classes.jar, res/, manifest).
set -euo pipefail
out=$1; shift
for f in "$@"; do
  case "$f" in *.aar) ;; *) continue;; esac
  # The group's last part keeps same-named artifacts apart (lifecycle and core runtime).
  d=$out/$(basename "$(dirname "$(dirname "$(dirname "$f")")")")-$(basename "$f" .aar)
  [ -f "$d/AndroidManifest.xml" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
done
