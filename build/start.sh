#!/usr/bin/env bash
# Starts the app under Robolectric (its host here): the first screen's texts are printed and a
# screenshot is written to target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@" | grep -E '^(text|description|screenshot):' || true
