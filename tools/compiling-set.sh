#!/usr/bin/env bash
# Finds the set of src/main/java files that compiles now: compiles everything with javac,
# drops each file that has an error, and repeats until nothing fails. Prints the files left
# out (paths relative to src/main/java or stubs/), which is the pom's exclude list.
# Run `mvn -q generate-sources` first (it makes R and unpacks the AARs into target/classes).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -s target/cp.txt ] || mvn -q -B dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
CP=target/classes:$(cat target/cp.txt)
LOMBOK=$(tr ':' '\n' < target/cp.txt | grep lombok | head -1)
W=${W:-target/compiling-set}; rm -rf "$W"; mkdir -p "$W/out"
find src/main/java $(ls -d stubs 2>/dev/null) target/generated-sources/r -name '*.java' 2>/dev/null | sort > "$W/all"
# SEED=FILE starts from the files listed there as left out (e.g. a former $W/excluded), to converge fast.
if [ -n "${SEED:-}" ]; then cp "$SEED" "$W/excluded.seed"; mv "$W/excluded.seed" "$W/excluded"; else : > "$W/excluded"; fi
while :; do
  grep -vxF -f "$W/excluded" "$W/all" | while read -r f; do [ -f "$f" ] && echo "$f"; done > "$W/now" || true
  rm -rf "$W/out"; mkdir -p "$W/out"
  if javac -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:full -processorpath "$LOMBOK" \
       -cp "$CP" -d "$W/out" @"$W/now" > "$W/log" 2>&1; then break; fi
  grep -oE '^[^ :]+\.java' "$W/log" | sort -u > "$W/bad"
  [ -s "$W/bad" ] || { cat "$W/log"; exit 1; }
  echo "dropping $(wc -l < "$W/bad") files" >&2
  cat "$W/bad" >> "$W/excluded"
done
grep -E '^(src/main/java|stubs)/' "$W/excluded" | sed -E 's@^(src/main/java|stubs)/@@' | sort
# With --pom, also writes into pom.xml's <excludes> every source that is not in the compiled set
# ($ written as ?, which Maven reads literally).
if [ "${1:-}" = --pom ]; then
  find src/main/java stubs -name '*.java' | sort | comm -23 - <(sort "$W/now") | sed -E 's@^(src/main/java|stubs)/@@' | python3 -c '
import re, sys
ex = "".join("            <exclude>%s</exclude>\n" % l.strip().replace("$", "?") for l in sys.stdin if l.strip())
p = open("pom.xml").read()
p = re.sub(r"(<!-- EXCLUDES:[^\n]*-->\n)(?:\s*<exclude>[^<]*</exclude>\n)*", lambda m: m.group(1) + ex, p)
open("pom.xml", "w").write(p)'
fi
