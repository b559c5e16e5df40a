#!/usr/bin/env bash
# Compiles the given source files (paths from the repo root) against the libraries, R, stubs/ and
# src/main/java (as a source path, so what they use is compiled with them) and prints javac's errors.
# Writes nothing outside target/check-$$. Run `mvn -q generate-sources` once first.
# FLOW=1 also checks method bodies past missing symbols.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -s target/cp.txt ] || mvn -q -B dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
LOMBOK=$(tr ':' '\n' < target/cp.txt | grep lombok | head -1)
O=target/check-$$; mkdir -p "$O"; trap 'rm -rf "$O"' EXIT
javac -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 ${FLOW:+-XDshould-stop.ifError=FLOW} -proc:full -processorpath "$LOMBOK" -implicit:class \
  -cp "target/classes:$(cat target/cp.txt)" -sourcepath "src/main/java:stubs:target/generated-sources/r" \
  -d "$O" "$@"
